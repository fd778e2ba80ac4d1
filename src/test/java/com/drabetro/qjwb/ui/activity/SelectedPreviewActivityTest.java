/*
 * Opens the chosen-pictures preview on the last of three pictures built from LocalImages.PATHS,
 * then taps delete three times. The index label goes from 3/3 to 2/2, and the third delete empties
 * the list, which finishes the screen.
 */
package com.drabetro.qjwb.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The preview of chosen pictures with a delete button: deleting steps to the next one, the last one closes it. */
@RunWith(RobolectricTestRunner.class)
public class SelectedPreviewActivityTest {

    @Test
    public void deletingPicturesShrinksThePreviewUntilItCloses() throws Exception {
        ArrayList<LocalMediaBean> chosen = new ArrayList<>();
        for (String path : LocalImages.PATHS) {
            // substring(13) drops the 13-character /sdcard/DCIM/ prefix and leaves the file name,
            // for example bridge.png; the other arguments are the same for every picture.
            chosen.add(new LocalMediaBean(path, null, Uri.parse("file://" + path), path.substring(13), 1, 1000));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectedPreviewActivity.class)
                .putExtra("index", 2)
                .putParcelableArrayListExtra("datas", chosen);
        Activity preview = Screens.start(intent);
        TextView index = preview.findViewById(R.id.tv_index);
        assertEquals("3/3", index.getText().toString());

        Screens.tap("btn_delete", 0);
        // After the last picture is deleted, the preview shows one of the two that remain.
        assertEquals("2/2", index.getText().toString());
        Screens.tap("btn_delete", 0);
        Screens.tap("btn_delete", 0);
        assertTrue(preview.isFinishing());
    }
}
