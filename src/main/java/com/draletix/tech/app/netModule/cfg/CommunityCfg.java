/*
 * Collects the community feature's request paths as string constants, covering search, comments,
 * followed and recommended card lists, praise, card detail, the follow list and card deletion.
 */
package com.draletix.tech.app.netModule.cfg;

/**
 * Interface fields are implicitly public static final, so each path is a compile-time constant
 * that is inlined into its callers; changing a value means recompiling those callers.
 */
public interface CommunityCfg {
    /**
     * 搜索关键字
     */
    String getSearchWords = "/common/searchWord";
    /**
     * 搜索列表
     */
    String getSearchList = "/common/searchCard";
    /**
     * 动态评论列表
     */
    String getCommentList = "/common/cardComment";
    /**
     * 关注的动态列表
     */
    String getFollowList = "/card/followCard";
    /**
     * 收到的点赞列表
     */
    String getPraiseList = "/card/receivedPraise";
    /**
     * 收到的评论列表
     */
    String getMineCommentList = "/comment/receivedComment";
    /**
     * 动态列表
     */
    String getDynamicsList = "/card/cardList";
    /**
     * 点赞
     */
    String praise = "/card/praiseCard";
    /**
     * 推荐列表
     */
    String getRecommendList = "/common/tuijianCard";
    /**
     * 动态详情
     */
    String getDynamicsDetail = "/common/cardDetail";
    /**
     * 我的关注列表
     */
    String getConcernList = "/user/myFollow";
    /**
     * 删除动态
     */
    String deleteDynamics = "/card/deleteCard";
}
