/*
 * Builds a two-account response by hand and passes it to the merge page as merge_data, with a
 * session id. It then checks that both nicknames and the candidate's score show. The helper sets a
 * nickname, a score and an empty binding logo map on each account.
 */
package com.h24.me.activity.txz;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.drabetro.qjwb.start.Screens;
import com.h24.me.bean.MultiAccountResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing the account to keep (after a binding finds the account taken): both accounts are shown. */
@RunWith(RobolectricTestRunner.class)
public class AccountMergeActivityTest {

    @Test
    public void showsBothAccounts() throws Exception {
        MultiAccountResponse accounts = new MultiAccountResponse();
        accounts.currentAccount = account("当前账号", 12);
        accounts.candidateAccount = account("另一个账号", 30);
        Screens.start(new Intent(RuntimeEnvironment.getApplication(), AccountMergeActivity.class)
                .putExtra("merge_data", accounts).putExtra("merge_session_id", "s1"));
        assertNotNull(Screens.find("当前账号"));
        assertNotNull(Screens.find("另一个账号"));
        // Only the candidate's score of 30 is checked; the current account's 12 is never looked
        // up.
        assertNotNull(Screens.find("30"));
    }

    private static MultiAccountResponse.UserBean account(String name, int score) {
        MultiAccountResponse.UserBean user = new MultiAccountResponse.UserBean();
        user.nickName = name;
        user.score = score;
        // An empty logo map is set rather than left null, giving the page a map with no bindings
        // in it.
        user.bindingLogoMap = new MultiAccountResponse.BindingLogoMap();
        return user;
    }
}
