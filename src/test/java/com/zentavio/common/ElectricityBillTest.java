/*
 * Robolectric test that builds the ElectricityBill screen, checks the state groups and region rows
 * through its adapter, then taps regions and reads the address of the view intent each one starts.
 * tapRegion expands the state before clicking, because the children of a collapsed group have no
 * flat position.
 */
package com.zentavio.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zentavio.shortcutindia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** States as groups with their regions; a tapped region opens its board's page. */
@RunWith(RobolectricTestRunner.class)
public class ElectricityBillTest {

    @Test
    public void tappedRegionOpensItsBoardsPage() {
        ElectricityBill screen = Robolectric.buildActivity(ElectricityBill.class).setup().get();
        ExpandableListView list = screen.getExpandableListView();
        ExpandableListAdapter states = list.getExpandableListAdapter();
        // Twenty groups, one for each entry of the state array.
        assertEquals(20, states.getGroupCount());

        assertEquals("Gujrat", text(states.getGroupView(4, false, null, list), R.id.tvGroupName));
        assertEquals(4, states.getChildrenCount(4));
        // The region name and the address are checked together, so reordering regions in either
        // array fails here.
        assertEquals("https://www.pgvcl.in:7015/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_windowLabel=portletInstance_55&_nffvid=/PortalWeb/pages/payment/quickPay.jspx&_pageLabel=portal_homeportal_portal_page_5#wlp_portletInstance_55",
                tapRegion(screen, 4, 1, "West Gujrat"));

        assertEquals("Delhi", text(states.getGroupView(19, false, null, list), R.id.tvGroupName));
        assertEquals("http://www.bsesdelhi.com/bsesdelhi/caVerification4Pay.do", tapRegion(screen, 19, 0, "All Districts"));
    }

    private static String tapRegion(ElectricityBill screen, int state, int region, String name) {
        ExpandableListView list = screen.getExpandableListView();
        list.expandGroup(state);
        View row = list.getExpandableListAdapter().getChildView(state, region, false, null, list);
        assertEquals(name, text(row, R.id.tvPlayerName));
        // Converts group and child indices to the flat row position that the click expects. With
        // only state 4 expanded, groups 0 to 4 take rows 0 to 4 and its children start at row 5,
        // so region 1 is at row 6.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(state, region));
        // The region index is passed as the row id, which is what getChildId returns.
        list.performItemClick(row, flat, region);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
