package com.drabetro.qjwb;

import androidx.lifecycle.b0;
import androidx.lifecycle.r;

public class BooleanViewModel extends b0 {
    public final r<Boolean> flag = new r<>();
}
