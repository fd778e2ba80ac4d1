package com.obribex.player;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int module_player_buffer_progress_center_color=0x7f05011f;

    public static final int module_player_buffer_progress_end_color=0x7f050120;

    public static final int module_player_buffer_progress_start_color=0x7f050121;

    public static final int module_player_progress_bar_background=0x7f050122;

    public static final int module_player_progress_bar_progress=0x7f050123;

    public static final int module_player_progress_bar_secondary_progress=0x7f050124;

    public static final int module_player_seek_bar_background=0x7f050125;

    public static final int module_player_seek_bar_progress=0x7f050126;

    public static final int module_player_seek_bar_secondary_progress=0x7f050127;

    public static final int module_player_seek_bar_thumb=0x7f050128;

    private color() {
    }
  }

  public static final class drawable {
    public static final int module_player_buffer_progress=0x7f070177;

    public static final int module_player_progress_bar_drawable=0x7f070178;

    public static final int module_player_seek_bar_drawable=0x7f070179;

    public static final int module_player_seek_bar_thumb=0x7f07017a;

    private drawable() {
    }
  }

  public static final class id {
    public static final int frame_container=0x7f080191;

    public static final int player_bottom_progress_bar=0x7f080317;

    public static final int player_buffer_progress=0x7f080318;

    public static final int player_click_retry=0x7f080319;

    public static final int player_control_bar=0x7f08031b;

    public static final int player_duration=0x7f08031c;

    public static final int player_full_screen=0x7f08031d;

    public static final int player_ic_volume=0x7f08031e;

    public static final int player_play_pause=0x7f080321;

    public static final int player_position=0x7f080322;

    public static final int player_seek_bar=0x7f080324;

    public static final int player_stub_mobile_network=0x7f080326;

    public static final int player_stub_play_completion=0x7f080327;

    public static final int player_stub_play_error=0x7f080328;

    public static final int player_stub_title=0x7f080329;

    public static final int player_tag_attach_listener=0x7f08032a;

    public static final int player_tag_callback=0x7f08032b;

    public static final int player_tag_extra=0x7f08032c;

    public static final int player_tag_listener=0x7f08032d;

    public static final int player_tag_reference=0x7f08032f;

    public static final int player_tag_request=0x7f080330;

    public static final int player_tv_hint=0x7f080331;

    public static final int player_view=0x7f080332;

    public static final int tag_fragment=0x7f0803ef;

    private id() {
    }
  }

  public static final class layout {
    public static final int module_palyer_activity_fullscreen=0x7f0b016d;

    public static final int module_player_layout_completion=0x7f0b016e;

    public static final int module_player_layout_controller=0x7f0b016f;

    public static final int module_player_layout_error=0x7f0b0170;

    public static final int module_player_layout_mobile_network=0x7f0b0171;

    private layout() {
    }
  }

  public static final class mipmap {
    public static final int module_player_controls_ic_mute=0x7f0c015b;

    public static final int module_player_controls_ic_volume=0x7f0c015c;

    public static final int module_player_controls_mobile_play=0x7f0c015d;

    public static final int module_player_controls_pause=0x7f0c015e;

    public static final int module_player_controls_play=0x7f0c015f;

    public static final int module_player_controls_replay=0x7f0c0160;

    public static final int module_player_controls_retract=0x7f0c0161;

    public static final int module_player_controls_spread=0x7f0c0162;

    private mipmap() {
    }
  }

  public static final class string {
    public static final int player_hint_mobile_network=0x7f0f01d9;

    public static final int player_hint_wifi_network=0x7f0f01da;

    public static final int player_mobile_traffic_alert=0x7f0f01db;

    private string() {
    }
  }
}
