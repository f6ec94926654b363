package com.google.android.gms.maps;

public final class R {

  private R() {}

  public static final class attr {
    public static final int ambientEnabled = 2130903097;
    public static final int backgroundColor = 2130903130;
    public static final int cameraBearing = 2130903222;
    public static final int cameraMaxZoomPreference = 2130903223;
    public static final int cameraMinZoomPreference = 2130903224;
    public static final int cameraTargetLat = 2130903225;
    public static final int cameraTargetLng = 2130903226;
    public static final int cameraTilt = 2130903227;
    public static final int cameraZoom = 2130903228;
    public static final int latLngBoundsNorthEastLatitude = 2130903744;
    public static final int latLngBoundsNorthEastLongitude = 2130903745;
    public static final int latLngBoundsSouthWestLatitude = 2130903746;
    public static final int latLngBoundsSouthWestLongitude = 2130903747;
    public static final int liteMode = 2130903854;
    public static final int mapColorScheme = 2130903883;
    public static final int mapId = 2130903884;
    public static final int mapType = 2130903885;
    public static final int uiCompass = 2130904444;
    public static final int uiMapToolbar = 2130904445;
    public static final int uiRotateGestures = 2130904446;
    public static final int uiScrollGestures = 2130904447;
    public static final int uiScrollGesturesDuringRotateOrZoom = 2130904448;
    public static final int uiTiltGestures = 2130904449;
    public static final int uiZoomControls = 2130904450;
    public static final int uiZoomGestures = 2130904451;
    public static final int useViewLifecycle = 2130904457;
    public static final int zOrderOnTop = 2130904493;

    private attr() {}
  }
  public static final class id_2 {
    public static final int dark = 2131296573;
    public static final int follow_system = 2131296700;
    public static final int hybrid = 2131296753;
    public static final int light = 2131296943;
    public static final int none = 2131297065;
    public static final int normal = 2131297068;
    public static final int satellite = 2131297169;
    public static final int terrain = 2131297290;

    private id_2() {}
  }
  public static final class styleable {
    public static final int MapAttrs_ambientEnabled = 0;
    public static final int MapAttrs_backgroundColor = 1;
    public static final int MapAttrs_cameraBearing = 2;
    public static final int MapAttrs_cameraMaxZoomPreference = 3;
    public static final int MapAttrs_cameraMinZoomPreference = 4;
    public static final int MapAttrs_cameraTargetLat = 5;
    public static final int MapAttrs_cameraTargetLng = 6;
    public static final int MapAttrs_cameraTilt = 7;
    public static final int MapAttrs_cameraZoom = 8;
    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;
    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;
    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;
    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;
    public static final int MapAttrs_liteMode = 13;
    public static final int MapAttrs_mapColorScheme = 14;
    public static final int MapAttrs_mapId = 15;
    public static final int MapAttrs_mapType = 16;
    public static final int MapAttrs_uiCompass = 17;
    public static final int MapAttrs_uiMapToolbar = 18;
    public static final int MapAttrs_uiRotateGestures = 19;
    public static final int MapAttrs_uiScrollGestures = 20;
    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 21;
    public static final int MapAttrs_uiTiltGestures = 22;
    public static final int MapAttrs_uiZoomControls = 23;
    public static final int MapAttrs_uiZoomGestures = 24;
    public static final int MapAttrs_useViewLifecycle = 25;
    public static final int MapAttrs_zOrderOnTop = 26;
    public static final int[] MapAttrs = {
      2130903097, 2130903130, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903744, 2130903745, 2130903746, 2130903747, 2130903854, 2130903883, 2130903884, 2130903885, 2130904444, 2130904445, 2130904446, 2130904447, 2130904448, 2130904449, 2130904450, 2130904451, 2130904457, 2130904493
    };

    private styleable() {}
  }
}
