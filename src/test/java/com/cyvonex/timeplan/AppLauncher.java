package com.cyvonex.timeplan;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.cyvonex.timeplan.act.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Starts the app in its host, Robolectric: MyApplication from the manifest, then the launcher
 * activity, then what it opens, and prints what the main screen shows. Not part of the test run:
 * mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(AppTestRunner.class)
public class AppLauncher {

    @Test
    public void start() {
        MainActivity main = AppHost.launch();
        StringBuilder screen = new StringBuilder("== ").append(main.getString(R.string.app_name)).append(" ==\ntabs:");
        LinearLayout tabs = main.findViewById(R.id.common_tab_layout);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            screen.append("  [").append(((android.widget.TextView) tabs.getChildAt(i)).getText()).append(']');
        }
        RecyclerView list = main.findViewById(R.id.recycler_view);
        screen.append("\nplans:\n");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            screen.append("  ").append(AppHost.rowText(list, i, R.id.tv_title))
                    .append(" | ").append(AppHost.rowText(list, i, R.id.tv_create_time))
                    .append(" | ").append(AppHost.rowText(list, i, R.id.tv_pass_time)).append('\n');
        }
        System.out.println(screen);
    }
}
