package com.h24.column.activity;

import static org.junit.Assert.assertNotNull;

import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;


/** The column plaza (the home list's "more columns"): channels on the left, the chosen channel's columns from the
 * server on the right; a column opens its page. */
@RunWith(RobolectricTestRunner.class)
public class ColumnPlazaActivityTest {

    @Test
    public void listsColumnsOfTheChosenChannel() throws Exception {
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), ColumnPlazaActivity.class));
        assertNotNull(Screens.await("城市观察", 30000));
        Screens.click(Screens.find("本地"));
        assertNotNull(Screens.await("城市观察", 3000));
        Screens.click(Screens.find("城市观察"));
        Intent column = Screens.started(ColumnDetailActivity.class);
        assertNotNull(column);
    }
}
