package com.calbedor.ta;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int app_name = 2131689554;

    private string() {
    }
  }
}
