package com.nordaza.klinelib;

public final class R {
  private R() {}

  public static final class attr {
    public static int axisTextColor = 2130968656;

    public static int axisTouchRectBgColor = 2130968657;

    public static int axisTouchRectBoundColor = 2130968658;

    public static int axisTouchTextColor = 2130968659;

    public static int backgroundFillBottomColor = 2130968663;

    public static int backgroundFillTopColor = 2130968664;

    public static int betterSelectedXLabel = 2130968734;

    public static int betterXLabel = 2130968735;

    public static int borderLineColor = 2130968737;

    public static int borderTransverseLineColor = 2130968740;

    public static int borderTransverseLineWidth = 2130968741;

    public static int borderWidth = 2130968742;

    public static int brokenLineFillWidth = 2130968776;

    public static int brokenLineMarginBottom = 2130968777;

    public static int brokenLineMarginLeft = 2130968778;

    public static int brokenLineMarginTop = 2130968779;

    public static int brokenLineWidth = 2130968780;

    public static int brokenLinerMarginRight = 2130968781;

    public static int candleHollow = 2130968798;

    public static int candleLineWidth = 2130968799;

    public static int candlePaddingBottom = 2130968800;

    public static int candlePaddingTop = 2130968801;

    public static int candleWidth = 2130968802;

    public static int chartLogo = 2130968823;

    public static int childPaddingTop = 2130968839;

    public static int closeFollowTouch = 2130968880;

    public static int commonTextColor = 2130968962;

    public static int commonTextSize = 2130968963;

    public static int dColor = 2130969046;

    public static int deaColor = 2130969053;

    public static int decreaseColor = 2130969055;

    public static int difColor = 2130969069;

    public static int dnColor = 2130969083;

    public static int gridLineColor = 2130969247;

    public static int gridLineColumns = 2130969248;

    public static int gridLineRows = 2130969249;

    public static int gridLineWidth = 2130969250;

    public static int horizontalLabelMarginBottom = 2130969304;

    public static int horizontalLabelMarginTop = 2130969305;

    public static int increaseColor = 2130969363;

    public static int itemWidth = 2130969409;

    public static int jColor = 2130969410;

    public static int kColor = 2130969412;

    public static int klineState = 2130969416;

    public static int labelTextColor = 2130969420;

    public static int labelTextSize = 2130969421;

    public static int legendMarginLeft = 2130969531;

    public static int limitTextColor = 2130969536;

    public static int limitTextSize = 2130969537;

    public static int lineWidth = 2130969540;

    public static int ma1Color = 2130969584;

    public static int ma2Color = 2130969585;

    public static int ma3Color = 2130969586;

    public static int macdColor = 2130969587;

    public static int macdDecreaseColor = 2130969588;

    public static int macdHollow = 2130969589;

    public static int macdIncreaseColor = 2130969590;

    public static int macdStrokeWidth = 2130969591;

    public static int macdWidth = 2130969592;

    public static int mainLegendMarginTop = 2130969593;

    public static int maxMinCoefficient = 2130969653;

    public static int mbColor = 2130969658;

    public static int paddingBottom = 2130969762;

    public static int paddingTop = 2130969770;

    public static int priceLabelInLineBoxBackgroundColor = 2130969823;

    public static int priceLabelInLineBoxBorderColor = 2130969824;

    public static int priceLabelInLineBoxBorderWidth = 2130969825;

    public static int priceLabelInLineBoxHeight = 2130969826;

    public static int priceLabelInLineBoxMarginRight = 2130969827;

    public static int priceLabelInLineBoxPadding = 2130969828;

    public static int priceLabelInLineBoxRadius = 2130969829;

    public static int priceLabelInLineBoxShapeTextMargin = 2130969830;

    public static int priceLabelInLineClickable = 2130969831;

    public static int priceLabelInLineShapeHeight = 2130969832;

    public static int priceLabelInLineShapeWidth = 2130969833;

    public static int priceLabelInLineTextColor = 2130969834;

    public static int priceLabelInLineTextSize = 2130969835;

    public static int priceLabelRightBackgroundColor = 2130969836;

    public static int priceLabelRightTextColor = 2130969837;

    public static int priceLineColor = 2130969838;

    public static int priceLineDotSolidWidth = 2130969839;

    public static int priceLineDotStrokeWidth = 2130969840;

    public static int priceLineRightColor = 2130969841;

    public static int priceLineRightLabelBackGroundAlpha = 2130969842;

    public static int priceLineWidth = 2130969843;

    public static int ringRectWidth = 2130969891;

    public static int ris3Color = 2130969897;

    public static int rsi1Color = 2130969902;

    public static int rsi2Color = 2130969903;

    public static int selectedCrossBigColor = 2130969919;

    public static int selectedCrossPointColor = 2130969920;

    public static int selectedCrossPointRadius = 2130969921;

    public static int selectedDateBoxHorizontalPadding = 2130969922;

    public static int selectedDateBoxVerticalPadding = 2130969923;

    public static int selectedInfoBoxBackgroundColor = 2130969924;

    public static int selectedInfoBoxBorderColor = 2130969925;

    public static int selectedInfoBoxMargin = 2130969926;

    public static int selectedInfoBoxPadding = 2130969927;

    public static int selectedInfoBoxTextColor = 2130969928;

    public static int selectedInfoLabels = 2130969929;

    public static int selectedInfoTextSize = 2130969930;

    public static int selectedPriceBoxBackgroundColor = 2130969931;

    public static int selectedPriceBoxHorizontalPadding = 2130969932;

    public static int selectedPriceBoxVerticalPadding = 2130969933;

    public static int selectedShowCrossPoint = 2130969934;

    public static int selectedXLabelBackgroundColor = 2130969935;

    public static int selectedXLabelBorderColor = 2130969936;

    public static int selectedXLabelBorderWidth = 2130969937;

    public static int selectedXLabelTextColor = 2130969938;

    public static int selectedXLabelTextSize = 2130969939;

    public static int selectedXLineColor = 2130969940;

    public static int selectedXLineWidth = 2130969941;

    public static int selectedYColor = 2130969942;

    public static int selectedYLineColor = 2130969943;

    public static int selectedYLineWidth = 2130969944;

    public static int showPriceLabelInLine = 2130969995;

    public static int showPriceLine = 2130969996;

    public static int showRightDotPriceLine = 2130969997;

    public static int timeLineColor = 2130970386;

    public static int timeLineEndMultiply = 2130970387;

    public static int timeLineEndPointColor = 2130970388;

    public static int timeLineEndRadius = 2130970389;

    public static int timeLineFillBottomColor = 2130970390;

    public static int timeLineFillTopColor = 2130970391;

    public static int touchRingBgColor = 2130970459;

    public static int upColor = 2130970515;

    public static int verticalLabelMarginRight = 2130970522;

    public static int volLegendColor = 2130970532;

    public static int volLegendMarginTop = 2130970533;

    public static int volLineChartColor = 2130970534;

    public static int volMa1Color = 2130970535;

    public static int volMa2Color = 2130970536;

    public static int wr1Color = 2130970603;

    public static int wr2Color = 2130970604;

    public static int wr3Color = 2130970605;

    public static int yLabelAlign = 2130970606;

    public static int yLabelMarginBorder = 2130970607;

    private attr() {}
  }

  public static final class id {
    public static int ALL_HOLLOW = 2131296256;

    public static int DECREASE_HOLLOW = 2131296274;

    public static int INCREASE_HOLLOW = 2131296282;

    public static int NONE_HOLLOW = 2131296290;

    public static int kline = 2131296772;

    public static int showWithClose = 2131297249;

    public static int showWithTouch = 2131297250;

    public static int timeLine = 2131297370;

    private id() {}
  }

  public static final class string {
    public static int app_name = 2131820647;

    public static int k_index_boll = 2131821204;

    public static int k_index_d = 2131821205;

    public static int k_index_dea = 2131821206;

    public static int k_index_dif = 2131821207;

    public static int k_index_j = 2131821208;

    public static int k_index_k = 2131821209;

    public static int k_index_lb = 2131821210;

    public static int k_index_ma_formater = 2131821211;

    public static int k_index_macd = 2131821212;

    public static int k_index_ub = 2131821213;

    public static int k_index_vol = 2131821214;

    public static int k_index_vol_ma = 2131821215;

    private string() {}
  }

  public static final class styleable {
    public static int DepthChartView_axisTextColor = 0;

    public static int DepthChartView_axisTouchRectBgColor = 1;

    public static int DepthChartView_axisTouchRectBoundColor = 2;

    public static int DepthChartView_axisTouchTextColor = 3;

    public static int DepthChartView_borderLineColor = 4;

    public static int DepthChartView_borderTransverseLineColor = 5;

    public static int DepthChartView_borderTransverseLineWidth = 6;

    public static int DepthChartView_borderWidth = 7;

    public static int DepthChartView_brokenLineFillWidth = 8;

    public static int DepthChartView_brokenLineMarginBottom = 9;

    public static int DepthChartView_brokenLineMarginLeft = 10;

    public static int DepthChartView_brokenLineMarginTop = 11;

    public static int DepthChartView_brokenLineWidth = 12;

    public static int DepthChartView_brokenLinerMarginRight = 13;

    public static int DepthChartView_commonTextSize = 14;

    public static int DepthChartView_gridLineColumns = 15;

    public static int DepthChartView_gridLineRows = 16;

    public static int DepthChartView_horizontalLabelMarginBottom = 17;

    public static int DepthChartView_horizontalLabelMarginTop = 18;

    public static int DepthChartView_ringRectWidth = 19;

    public static int DepthChartView_touchRingBgColor = 20;

    public static int DepthChartView_verticalLabelMarginRight = 21;

    public static int KChartView_backgroundFillBottomColor = 0;

    public static int KChartView_backgroundFillTopColor = 1;

    public static int KChartView_betterSelectedXLabel = 2;

    public static int KChartView_betterXLabel = 3;

    public static int KChartView_candleHollow = 4;

    public static int KChartView_candleLineWidth = 5;

    public static int KChartView_candlePaddingBottom = 6;

    public static int KChartView_candlePaddingTop = 7;

    public static int KChartView_candleWidth = 8;

    public static int KChartView_chartLogo = 9;

    public static int KChartView_childPaddingTop = 10;

    public static int KChartView_closeFollowTouch = 11;

    public static int KChartView_commonTextColor = 12;

    public static int KChartView_commonTextSize = 13;

    public static int KChartView_dColor = 14;

    public static int KChartView_deaColor = 15;

    public static int KChartView_decreaseColor = 16;

    public static int KChartView_difColor = 17;

    public static int KChartView_dnColor = 18;

    public static int KChartView_gridLineColor = 19;

    public static int KChartView_gridLineColumns = 20;

    public static int KChartView_gridLineRows = 21;

    public static int KChartView_gridLineWidth = 22;

    public static int KChartView_increaseColor = 23;

    public static int KChartView_itemWidth = 24;

    public static int KChartView_jColor = 25;

    public static int KChartView_kColor = 26;

    public static int KChartView_klineState = 27;

    public static int KChartView_labelTextColor = 28;

    public static int KChartView_labelTextSize = 29;

    public static int KChartView_legendMarginLeft = 30;

    public static int KChartView_limitTextColor = 31;

    public static int KChartView_limitTextSize = 32;

    public static int KChartView_lineWidth = 33;

    public static int KChartView_ma1Color = 34;

    public static int KChartView_ma2Color = 35;

    public static int KChartView_ma3Color = 36;

    public static int KChartView_macdColor = 37;

    public static int KChartView_macdDecreaseColor = 38;

    public static int KChartView_macdHollow = 39;

    public static int KChartView_macdIncreaseColor = 40;

    public static int KChartView_macdStrokeWidth = 41;

    public static int KChartView_macdWidth = 42;

    public static int KChartView_mainLegendMarginTop = 43;

    public static int KChartView_maxMinCoefficient = 44;

    public static int KChartView_mbColor = 45;

    public static int KChartView_paddingBottom = 46;

    public static int KChartView_paddingTop = 47;

    public static int KChartView_priceLabelInLineBoxBackgroundColor = 48;

    public static int KChartView_priceLabelInLineBoxBorderColor = 49;

    public static int KChartView_priceLabelInLineBoxBorderWidth = 50;

    public static int KChartView_priceLabelInLineBoxHeight = 51;

    public static int KChartView_priceLabelInLineBoxMarginRight = 52;

    public static int KChartView_priceLabelInLineBoxPadding = 53;

    public static int KChartView_priceLabelInLineBoxRadius = 54;

    public static int KChartView_priceLabelInLineBoxShapeTextMargin = 55;

    public static int KChartView_priceLabelInLineClickable = 56;

    public static int KChartView_priceLabelInLineShapeHeight = 57;

    public static int KChartView_priceLabelInLineShapeWidth = 58;

    public static int KChartView_priceLabelInLineTextColor = 59;

    public static int KChartView_priceLabelInLineTextSize = 60;

    public static int KChartView_priceLabelRightBackgroundColor = 61;

    public static int KChartView_priceLabelRightTextColor = 62;

    public static int KChartView_priceLineColor = 63;

    public static int KChartView_priceLineDotSolidWidth = 64;

    public static int KChartView_priceLineDotStrokeWidth = 65;

    public static int KChartView_priceLineRightColor = 66;

    public static int KChartView_priceLineRightLabelBackGroundAlpha = 67;

    public static int KChartView_priceLineWidth = 68;

    public static int KChartView_ris3Color = 69;

    public static int KChartView_rsi1Color = 70;

    public static int KChartView_rsi2Color = 71;

    public static int KChartView_selectedCrossBigColor = 72;

    public static int KChartView_selectedCrossPointColor = 73;

    public static int KChartView_selectedCrossPointRadius = 74;

    public static int KChartView_selectedDateBoxHorizontalPadding = 75;

    public static int KChartView_selectedDateBoxVerticalPadding = 76;

    public static int KChartView_selectedInfoBoxBackgroundColor = 77;

    public static int KChartView_selectedInfoBoxBorderColor = 78;

    public static int KChartView_selectedInfoBoxMargin = 79;

    public static int KChartView_selectedInfoBoxPadding = 80;

    public static int KChartView_selectedInfoBoxTextColor = 81;

    public static int KChartView_selectedInfoLabels = 82;

    public static int KChartView_selectedInfoTextSize = 83;

    public static int KChartView_selectedPriceBoxBackgroundColor = 84;

    public static int KChartView_selectedPriceBoxHorizontalPadding = 85;

    public static int KChartView_selectedPriceBoxVerticalPadding = 86;

    public static int KChartView_selectedShowCrossPoint = 87;

    public static int KChartView_selectedXLabelBackgroundColor = 88;

    public static int KChartView_selectedXLabelBorderColor = 89;

    public static int KChartView_selectedXLabelBorderWidth = 90;

    public static int KChartView_selectedXLabelTextColor = 91;

    public static int KChartView_selectedXLabelTextSize = 92;

    public static int KChartView_selectedXLineColor = 93;

    public static int KChartView_selectedXLineWidth = 94;

    public static int KChartView_selectedYColor = 95;

    public static int KChartView_selectedYLineColor = 96;

    public static int KChartView_selectedYLineWidth = 97;

    public static int KChartView_showPriceLabelInLine = 98;

    public static int KChartView_showPriceLine = 99;

    public static int KChartView_showRightDotPriceLine = 100;

    public static int KChartView_timeLineColor = 101;

    public static int KChartView_timeLineEndMultiply = 102;

    public static int KChartView_timeLineEndPointColor = 103;

    public static int KChartView_timeLineEndRadius = 104;

    public static int KChartView_timeLineFillBottomColor = 105;

    public static int KChartView_timeLineFillTopColor = 106;

    public static int KChartView_upColor = 107;

    public static int KChartView_volLegendColor = 108;

    public static int KChartView_volLegendMarginTop = 109;

    public static int KChartView_volLineChartColor = 110;

    public static int KChartView_volMa1Color = 111;

    public static int KChartView_volMa2Color = 112;

    public static int KChartView_wr1Color = 113;

    public static int KChartView_wr2Color = 114;

    public static int KChartView_wr3Color = 115;

    public static int KChartView_yLabelAlign = 116;

    public static int KChartView_yLabelMarginBorder = 117;

    public static int[] DepthChartView = {
      2130968656, 2130968657, 2130968658, 2130968659, 2130968737, 2130968740,
      2130968741, 2130968742, 2130968776, 2130968777, 2130968778, 2130968779,
      2130968780, 2130968781, 2130968963, 2130969248, 2130969249, 2130969304,
      2130969305, 2130969891, 2130970459, 2130970522
    };

    public static int[] KChartView = {
      2130968663, 2130968664, 2130968734, 2130968735, 2130968798, 2130968799,
      2130968800, 2130968801, 2130968802, 2130968823, 2130968839, 2130968880,
      2130968962, 2130968963, 2130969046, 2130969053, 2130969055, 2130969069,
      2130969083, 2130969247, 2130969248, 2130969249, 2130969250, 2130969363,
      2130969409, 2130969410, 2130969412, 2130969416, 2130969420, 2130969421,
      2130969531, 2130969536, 2130969537, 2130969540, 2130969584, 2130969585,
      2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969591,
      2130969592, 2130969593, 2130969653, 2130969658, 2130969762, 2130969770,
      2130969823, 2130969824, 2130969825, 2130969826, 2130969827, 2130969828,
      2130969829, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834,
      2130969835, 2130969836, 2130969837, 2130969838, 2130969839, 2130969840,
      2130969841, 2130969842, 2130969843, 2130969897, 2130969902, 2130969903,
      2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924,
      2130969925, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930,
      2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 2130969936,
      2130969937, 2130969938, 2130969939, 2130969940, 2130969941, 2130969942,
      2130969943, 2130969944, 2130969995, 2130969996, 2130969997, 2130970386,
      2130970387, 2130970388, 2130970389, 2130970390, 2130970391, 2130970515,
      2130970532, 2130970533, 2130970534, 2130970535, 2130970536, 2130970603,
      2130970604, 2130970605, 2130970606, 2130970607
    };

    private styleable() {}
  }
}
