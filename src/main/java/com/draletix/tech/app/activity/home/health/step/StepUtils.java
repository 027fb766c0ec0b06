package com.draletix.tech.app.activity.home.health.step;

/**
 * 描述：步数计算算法
 * 步长=身高(cm)/100*0.45米，系数取0.45，身高未知时按0.7米算
 * 消耗卡路里计算
 * 通用算法：（里程*系数） * 体重(kg)，系数跟运动类型有关，举例如下：
 * 骑单车为：0.6142
 * 跑步为：1.036
 * 走路为：0.8214
 */
public class StepUtils
{

    /**
     * 根据步数计算里程，单位(米 - m)
     *
     * @param steps       步数
     * @param heightCm 身高(cm)
     */
    public static float getDistanceByStep(int steps, int heightCm)
    {
        // Default stride of 0.7 m, used when the height is zero or negative.
        float leng = 0.7f;
        if (heightCm > 0)
            leng = heightCm / 100f * 0.45f;
        return steps * leng;
    }


    // 骑单车
    public static final int SPORT_TYPE_BICYCLE = 3;
    // 跑步
    public static final int SPORT_TYPE_RUN = 2;
    // 走路
    public static final int SPORT_TYPE_WALK = 1;

    /**
     * 计算消耗的卡路里。
     *
     * @param distance  里程，米 (distance)
     * @param weight 体重kg
     * @param type   运动的类型，根据情况不同，算法系数不同（SPORT_TYPE_BICYCLE, SPORT_TYPE_RUN, SPORT_TYPE_WALK），其他类型按走路算
     * @return float 卡路里，大卡
     */
    public static float getCalorieByDistance(float distance, int weight, int type)
    {
        // Any type other than the three constants uses the walking factor.
        float factor = 0.8214f;
        switch (type)
        {
            case SPORT_TYPE_WALK:
                factor = 0.8214f;
                break;
            case SPORT_TYPE_RUN:
                factor = 1.036f;
                break;
            case SPORT_TYPE_BICYCLE:
                factor = 0.6142f;
                break;
        }
        // Metres / 1000 gives km. For example, 5000 m at 60 kg running is 5 * 60 * 1.036 = 310.8
        // kcal.
        return (distance / 1000) * weight * factor;
    }
}
