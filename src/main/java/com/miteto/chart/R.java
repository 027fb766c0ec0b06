package com.miteto.chart;

public final class R {
    private R() {}

    public static final class attr {
        public static final int axisArrowColor = 2130968695;

        public static final int axisArrowHeight = 2130968696;

        public static final int axisArrowWidth = 2130968697;

        public static final int drawCurve = 2130969155;

        public static final int floatBoxColor = 2130969248;

        public static final int floatBoxPadding = 2130969249;

        public static final int floatBoxTextColor = 2130969250;

        public static final int floatBoxTextSize = 2130969251;

        public static final int limitLineColor = 2130969509;

        public static final int limitLineCount = 2130969510;

        public static final int limitLineLength = 2130969511;

        public static final int limitLineSpace = 2130969512;

        public static final int limitLineWidth = 2130969513;

        public static final int lineChartBgColor = 2130969514;

        public static final int lineChartColor = 2130969515;

        public static final int lineChartPaddingBottom = 2130969516;

        public static final int lineChartPaddingStart = 2130969517;

        public static final int lineChartPaddingTop = 2130969518;

        public static final int lineChartWidth = 2130969519;

        public static final int pointColor = 2130969831;

        public static final int pointRadius = 2130969832;

        public static final int pointSelectedColor = 2130969833;

        public static final int pointSelectedOutStrokeColor = 2130969834;

        public static final int pointSelectedOutStrokeWidth = 2130969835;

        public static final int pointSelectedRadius = 2130969836;

        public static final int pointSelectedStrokeColor = 2130969837;

        public static final int pointSelectedStrokeWidth = 2130969838;

        public static final int pointSpace = 2130969839;

        public static final int pointStrokeColor = 2130969840;

        public static final int pointStrokeWidth = 2130969841;

        public static final int pointXEnd = 2130969842;

        public static final int pointXStart = 2130969843;

        public static final int showAxisArrow = 2130970235;

        public static final int showLineChartAnim = 2130970238;

        public static final int showLineChartPoint = 2130970239;

        public static final int showPointFloatBox = 2130970242;

        public static final int showXAxis = 2130970245;

        public static final int showXScaleLine = 2130970246;

        public static final int showXText = 2130970247;

        public static final int showYAxis = 2130970248;

        public static final int showYScaleLine = 2130970249;

        public static final int showYText = 2130970250;

        public static final int xAxisColor = 2130970716;

        public static final int xAxisWidth = 2130970717;

        public static final int xScaleLineColor = 2130970722;

        public static final int xScaleLineLength = 2130970723;

        public static final int xScaleLineWidth = 2130970724;

        public static final int xTextColor = 2130970725;

        public static final int xTextSize = 2130970726;

        public static final int yAxisColor = 2130970727;

        public static final int yAxisWidth = 2130970728;

        public static final int yScaleLineColor = 2130970730;

        public static final int yScaleLineLength = 2130970731;

        public static final int yScaleLineWidth = 2130970732;

        public static final int yTextAlign = 2130970733;

        public static final int yTextColor = 2130970734;

        public static final int yTextSize = 2130970735;

        private attr() {}
    }

    public static final class id {
        public static final int center = 2131296592;

        public static final int left = 2131297247;

        public static final int right = 2131297742;

        private id() {}
    }

    public static final class styleable {
        public static final int[] LineChartView = { 2130968695, 2130968696, 2130968697, 2130969155, 2130969248, 2130969249, 2130969250, 2130969251, 2130969509, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837, 2130969838, 2130969840, 2130969841, 2130969842, 2130969843, 2130970235, 2130970238, 2130970239, 2130970242, 2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970716, 2130970717, 2130970722, 2130970723, 2130970724, 2130970725, 2130970726, 2130970727, 2130970728, 2130970730, 2130970731, 2130970732, 2130970733, 2130970734, 2130970735 };

        public static final int LineChartView_axisArrowColor = 0;

        public static final int LineChartView_axisArrowHeight = 1;

        public static final int LineChartView_axisArrowWidth = 2;

        public static final int LineChartView_drawCurve = 3;

        public static final int LineChartView_floatBoxColor = 4;

        public static final int LineChartView_floatBoxPadding = 5;

        public static final int LineChartView_floatBoxTextColor = 6;

        public static final int LineChartView_floatBoxTextSize = 7;

        public static final int LineChartView_limitLineColor = 8;

        public static final int LineChartView_limitLineLength = 9;

        public static final int LineChartView_limitLineSpace = 10;

        public static final int LineChartView_limitLineWidth = 11;

        public static final int LineChartView_lineChartBgColor = 12;

        public static final int LineChartView_lineChartColor = 13;

        public static final int LineChartView_lineChartPaddingBottom = 14;

        public static final int LineChartView_lineChartPaddingStart = 15;

        public static final int LineChartView_lineChartPaddingTop = 16;

        public static final int LineChartView_lineChartWidth = 17;

        public static final int LineChartView_pointColor = 18;

        public static final int LineChartView_pointRadius = 19;

        public static final int LineChartView_pointSelectedColor = 20;

        public static final int LineChartView_pointSelectedOutStrokeColor = 21;

        public static final int LineChartView_pointSelectedOutStrokeWidth = 22;

        public static final int LineChartView_pointSelectedRadius = 23;

        public static final int LineChartView_pointSelectedStrokeColor = 24;

        public static final int LineChartView_pointSelectedStrokeWidth = 25;

        public static final int LineChartView_pointStrokeColor = 26;

        public static final int LineChartView_pointStrokeWidth = 27;

        public static final int LineChartView_pointXEnd = 28;

        public static final int LineChartView_pointXStart = 29;

        public static final int LineChartView_showAxisArrow = 30;

        public static final int LineChartView_showLineChartAnim = 31;

        public static final int LineChartView_showLineChartPoint = 32;

        public static final int LineChartView_showPointFloatBox = 33;

        public static final int LineChartView_showXAxis = 34;

        public static final int LineChartView_showXScaleLine = 35;

        public static final int LineChartView_showXText = 36;

        public static final int LineChartView_showYAxis = 37;

        public static final int LineChartView_showYScaleLine = 38;

        public static final int LineChartView_showYText = 39;

        public static final int LineChartView_xAxisColor = 40;

        public static final int LineChartView_xAxisWidth = 41;

        public static final int LineChartView_xScaleLineColor = 42;

        public static final int LineChartView_xScaleLineLength = 43;

        public static final int LineChartView_xScaleLineWidth = 44;

        public static final int LineChartView_xTextColor = 45;

        public static final int LineChartView_xTextSize = 46;

        public static final int LineChartView_yAxisColor = 47;

        public static final int LineChartView_yAxisWidth = 48;

        public static final int LineChartView_yScaleLineColor = 49;

        public static final int LineChartView_yScaleLineLength = 50;

        public static final int LineChartView_yScaleLineWidth = 51;

        public static final int LineChartView_yTextAlign = 52;

        public static final int LineChartView_yTextColor = 53;

        public static final int LineChartView_yTextSize = 54;

        public static final int[] LiveLineChartView = { 2130969155, 2130969509, 2130969510, 2130969511, 2130969512, 2130969513, 2130969514, 2130969515, 2130969517, 2130969519, 2130969839, 2130970248, 2130970249, 2130970250, 2130970727, 2130970728, 2130970730, 2130970731, 2130970732, 2130970733, 2130970734, 2130970735 };

        public static final int LiveLineChartView_drawCurve = 0;

        public static final int LiveLineChartView_limitLineColor = 1;

        public static final int LiveLineChartView_limitLineCount = 2;

        public static final int LiveLineChartView_limitLineLength = 3;

        public static final int LiveLineChartView_limitLineSpace = 4;

        public static final int LiveLineChartView_limitLineWidth = 5;

        public static final int LiveLineChartView_lineChartBgColor = 6;

        public static final int LiveLineChartView_lineChartColor = 7;

        public static final int LiveLineChartView_lineChartPaddingStart = 8;

        public static final int LiveLineChartView_lineChartWidth = 9;

        public static final int LiveLineChartView_pointSpace = 10;

        public static final int LiveLineChartView_showYAxis = 11;

        public static final int LiveLineChartView_showYScaleLine = 12;

        public static final int LiveLineChartView_showYText = 13;

        public static final int LiveLineChartView_yAxisColor = 14;

        public static final int LiveLineChartView_yAxisWidth = 15;

        public static final int LiveLineChartView_yScaleLineColor = 16;

        public static final int LiveLineChartView_yScaleLineLength = 17;

        public static final int LiveLineChartView_yScaleLineWidth = 18;

        public static final int LiveLineChartView_yTextAlign = 19;

        public static final int LiveLineChartView_yTextColor = 20;

        public static final int LiveLineChartView_yTextSize = 21;

        private styleable() {}
    }
}
