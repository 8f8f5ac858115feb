/*
 * Shows a two-level expandable list of Indian states and their regions, and when a region is
 * tapped it opens that region's electricity bill payment page in whatever app handles web links.
 * onCreate does all the setup in one fixed order: it hides the title bar, initialises the StartApp
 * SDK and inflates the layout. It then wires a popup-menu button and a home button that move to
 * other screens, and finally attaches the list adapter with its expand, collapse and child-click
 * listeners. Cases in the child-click switch line up by index with the two static string arrays,
 * so reordering either array means reordering the switch too. The class also keeps StartApp ad
 * objects and a listener that puts the first received native ad into an image view and a text
 * view.
 */
package com.zentavio.common;

import android.annotation.TargetApi;
import android.app.ExpandableListActivity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zentavio.newsonline.National;
import com.zentavio.otherlinks.Job;
import com.zentavio.otherlinks.Lifestyle;
import com.zentavio.otherlinks.Matrimony;
import com.zentavio.otherlinks.Shopping;
import com.zentavio.shortcutindia.Home;
import com.zentavio.shortcutindia.R;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;

/**
 * Extends ExpandableListActivity, so the layout set in onCreate is expected to contain the
 * activity's ExpandableListView; getExpandableListView reads that view back.
 */
public class ElectricityBill extends ExpandableListActivity{



    /**
     * Filled in onCreate from getExpandableListView and used only there to attach the adapter and
     * listeners.
     */
    ExpandableListView expList;

    // Reference to the StartAppAd object
    private StartAppAd startAppAd = new StartAppAd(this);
    // Reference to the StartAppNativeAd object
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    /**
     * Stays null until onReceiveAd finds at least one ad, and keeps the last ad it was given if a
     * later callback delivers an empty list.
     */
    private NativeAdDetails nativeAd = null;
    // Reference to the Image view with the native advertisement
    private ImageView imgFreeApp = null;
    // Reference to the text view with the native advertisement
    private TextView txtFreeApp = null;
    /**
     * The home button, looked up in onCreate from R.id.btn2; its click opens Home and closes this
     * screen.
     */
    ImageButton homeBtn;

    // Shows the first received native ad in the free app views
    private AdEventListener nativeAdListener = new AdEventListener() {
        // Takes only element 0 of the delivered list, so any further ads in the same batch are
        // ignored.
        @Override
        public void onReceiveAd(Ad ad) {
            ArrayList<NativeAdDetails> nativeAdsList = startAppNativeAd.getNativeAds();
            // The size check guards get(0), which would throw IndexOutOfBoundsException on an
            // empty list.
            if (nativeAdsList.size() > 0) {
                nativeAd = nativeAdsList.get(0);
            }
            // Tests the field rather than the list, so an ad from an earlier callback is shown
            // again when this callback brings no new one.
            if (nativeAd != null) {
                // The impression is reported whenever an ad is present, even if the views below
                // are null and nothing is drawn.
                nativeAd.sendImpression(ElectricityBill.this);
                // Both views must exist before either is touched; if only one is set, neither gets
                // the image or the title.
                if (imgFreeApp != null && txtFreeApp != null) {
                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);
                    imgFreeApp.setImageBitmap(nativeAd.getImageBitmap());
                    txtFreeApp.setText(nativeAd.getTitle());
                }
            }
        }

        // A failed load changes only the text view, and only when it exists; the image view and
        // any earlier nativeAd are left as they were.
        @Override
        public void onFailedToReceiveAd(Ad ad) {
            if (txtFreeApp != null) {
                txtFreeApp.setText("Error while loading Native Ad");
            }
        }
    };



    /**
     * Group labels, in the order the child-click switch expects: index 0 is handled by case 0,
     * index 19 by case 19. Adding or moving a state shifts every later case.
     */
    static final String[] arrGroupelements = new String[]{
            "Assam", "Andhra Pradesh", "Bihar", "Chhattisgarh", "Gujrat", "Haryana",
            "himachal Pradesh", "Jammu and Kashmir", "Jharkhand", "Karnataka", "Kerala", "Madhya Pradesh", "Maharashtra",
            "Odisha", "Punjab", "Rajasthan", "Tamil nadu"
            , "Uttar Pradesh", "West Bengal", "Delhi"
    };


    /**
     * One row of region labels per group, in the same order as arrGroupelements, so both arrays
     * must keep 20 entries. Rows 4, 5 and 11 have four, two and three entries, matching the extra
     * child cases in the switch; every other row has one entry, which child case 0 handles.
     */
    static final String[][] arrChildelements = new String[][]{

            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"North Gujrat", "West Gujrat", "Middle Gujrat", "South Gujrat"},
            {"North Haryana ", "South Haryana "},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"East Madhya Pradesh", "West Madhya Pradesh", "Middle Madhya Pradesh"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"},
            {"All Districts"}


    };

    /**
     * Order matters here: the window feature goes in before setContentView, and the list is looked
     * up only after the layout is inflated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Android requires requestWindowFeature to be called before setContentView; calling it
        // afterwards throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The SDK is initialised before any layout or ad work, so the ad objects created in the
        // field initialisers can be used afterwards.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.activity_main);
        // R.id.btn1 opens the section menu; the cast assumes the view with that id in
        // activity_main is an ImageButton.
        ImageButton btn=(ImageButton)findViewById(R.id.btn1);
        // Each click builds a new PopupMenu anchored to the clicked view, so no menu state is kept
        // between clicks.
        View.OnClickListener listener =new View.OnClickListener() {
            // PopupMenu arrived in API 11; the annotation only stops lint from warning on older
            // minimum SDK levels and adds no runtime check.
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            public void onClick(View v) {
                // The popup is built from the base context rather than from the activity itself.
                PopupMenu popup = new PopupMenu(ElectricityBill.this.getBaseContext(), v);
                popup.getMenuInflater().inflate(R.menu.popup, popup.getMenu());
                // Each menu id maps to one destination activity, started with request code 0; ids
                // that are not listed fall through without doing anything.
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // action1 leaves this activity on the back stack, so Back returns here
                        // from National. Every other action calls finish right after starting its
                        // target.
                        switch (item.getItemId()) {
                            case R.id.action1:
                                Intent cat1 = new Intent(ElectricityBill.this, National.class);
                                startActivityForResult(cat1, 0);
                                break;
                            // Opens a fresh ElectricityBill and closes the current one, which
                            // resets the list to its collapsed starting state.
                            case R.id.action2:
                                Intent cat3 = new Intent(ElectricityBill.this, ElectricityBill.class);
                                startActivityForResult(cat3, 0);
                                ElectricityBill.this.finish();
                                break;
                            case R.id.action3:
                                Intent cat4 = new Intent(ElectricityBill.this, TourismWebsite.class);
                                startActivityForResult(cat4, 0);
                                ElectricityBill.this.finish();
                                break;
                            case R.id.action4:
                                Intent cat5 = new Intent(ElectricityBill.this, Shopping.class);
                                startActivityForResult(cat5, 0);
                                ElectricityBill.this.finish();
                                break;
                            case R.id.action5:
                                Intent cat6 = new Intent(ElectricityBill.this, Job.class);
                                startActivityForResult(cat6, 0);
                                ElectricityBill.this.finish();
                                break;
                            case R.id.action6:
                                Intent cat7 = new Intent(ElectricityBill.this, Matrimony.class);
                                startActivityForResult(cat7, 0);
                                ElectricityBill.this.finish();
                                break;
                            case R.id.action7:
                                Intent cat8 = new Intent(ElectricityBill.this, Lifestyle.class);
                                startActivityForResult(cat8, 0);
                                ElectricityBill.this.finish();
                                break;

                        }
                        // Returns true for every item, including ones that match no case, so the
                        // menu always treats the click as handled.
                        return true;
                    }
                });

                popup.show();
            }
        };
        // The listener is attached only to btn1.
        btn.setOnClickListener(listener);

        homeBtn = (ImageButton) findViewById(R.id.btn2);
        homeBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Because finish follows the start, pressing Back in Home does not return to this
                // screen.
                Intent i = new Intent(ElectricityBill.this, Home.class);
                startActivityForResult(i, 0);
                finish();
            }
        });


        // Only valid once setContentView has run, since the list view comes from the inflated
        // layout.
        expList = getExpandableListView();
        // The adapter gets the activity as its context; group and child positions passed to the
        // listeners below come from it.
        expList.setAdapter(new ExpListAdapter(ElectricityBill.this));
        // The expand and collapse listeners only log the group position, for example "OK4" when
        // the fifth group opens; they change no state.
        expList.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            public void onGroupExpand(int groupPosition) {
                Log.e("onGroupExpand", "OK" + groupPosition);
            }
        });
        expList.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            public void onGroupCollapse(int groupPosition) {
                Log.e("onGroupCollapse", "OK" + groupPosition);
            }
        });
        // Maps a tapped region to a payment page by nested switches on group and child position.
        // Any position pair with no case does nothing.
        expList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Log.e("OnChildClickListener", "OK");
                // Assumes each child row contains a TextView with id tvPlayerName; the label it
                // shows is only logged.
                Log.e("OnChildClickListener", ((TextView) v.findViewById(R.id.tvPlayerName)).getText().toString());

                // Open the bill payment site for the chosen state and region
                switch (groupPosition) {
                    // Each group fires an ACTION_VIEW intent with a fixed URI; startActivity is
                    // called without checking that any app can handle it.
                    case 0:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mybijulibill.com"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 1:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.billdesk.com/APCPDCL/apcpdcl.htm"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 2:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bsebbills.org"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 3:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.bsebbills.org"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    // The fifth group has four regions, so child positions 0 to 3 each get their
                    // own page, in the same order as arrChildelements[4].
                    case 4:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.ugvcl.com/Online-payment.htm"));
                                startActivity(myintent0);
                                break;
                            // Child 1 of this group matches "West Gujrat" in arrChildelements[4];
                            // child 2 is "Middle Gujrat" and child 3 is "South Gujrat".
                            case 1:
                                Intent myintent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pgvcl.in:7015/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_windowLabel=portletInstance_55&_nffvid=/PortalWeb/pages/payment/quickPay.jspx&_pageLabel=portal_homeportal_portal_page_5#wlp_portletInstance_55"));
                                startActivity(myintent1);
                                break;
                            case 2:
                                Intent myintent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.mgvcl.in:7013/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_windowLabel=portletInstance_55&_nffvid=%2FPortalWeb%2Fpages%2Fpayment%2FquickPay.jspx&_pageLabel=portal_homeportal_portal_page_5#wlp_portletInstance_55"));
                                startActivity(myintent2);
                                break;
                            case 3:
                                Intent myintent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dgvcl.in:7011/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_windowLabel=portletInstance_55&_nffvid=%2FPortalWeb%2Fpages%2Fpayment%2FquickPay.jspx&_pageLabel=portal_homeportal_portal_page_5#wlp_portletInstance_55"));
                                startActivity(myintent3);
                                break;

                        }
                        break;
                    // Two regions here, with child 0 for the north and child 1 for the south,
                    // matching arrChildelements[5].
                    case 5:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://124.124.217.158/epay"));
                                startActivity(myintent0);
                                break;
                            case 1:
                                Intent myintent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://202.56.120.172/elpsoftmis/WebPages/ConsumerInfoStart.aspx"));
                                startActivity(myintent1);
                                break;

                        }
                        break;
                    case 6:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://hpseb.com/mybill/"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 7:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.jkpdd.gov.in/SingleBill.aspx"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 8:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.jseb.in/consumer"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 9:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://bescomepayment.com/EPayment/"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 10:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://ht.kseb.in/"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    // Three regions, in the order east, west, middle, as in arrChildelements[11];
                    // the URI for each child follows that order.
                    case 11:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.billing.mpez.org/"));
                                startActivity(myintent0);
                                break;
                            case 1:
                                Intent myintent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mpwz.co.in/portal/Indore_home.portal?_nfpb=true&_pageLabel=custCentre_viewBill_ind"));
                                startActivity(myintent1);
                                break;
                            case 2:
                                Intent myintent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mpcz.co.in/portal/Bhopal_home.portal?_nfpb=true&_pageLabel=custCentre_viewBill_bpl"));
                                startActivity(myintent2);
                                break;

                        }
                        break;
                    case 12:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://billing.mahadiscom.in"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 13:
                        switch (childPosition) {
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://110.234.60.210:8087/billinf/public/bill_index.asp"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 14:
                        switch (childPosition) {

                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://epayment.pspcl.com"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 15:
                        switch (childPosition) {

                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://jaipurdiscom.in/index.shtml"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 16:
                        switch (childPosition) {

                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tnebnet.org/awp/login;jsessionid=771E871CBD5C3958AB72B83A7E5B2AC7.node1"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 17:
                        switch (childPosition) {

                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.uppclonline.com/dispatch/Portal/appmanager/uppcl/wss?_nfpb=true&_pageLabel=uppcl_billInfo_payBill_home&pageID=PB_1010"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 18:
                        switch (childPosition) {

                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.wbsedcl.in/irj/go/km/docs/internet/webpage/Logon.html"));
                                startActivity(myintent0);
                                break;

                        }
                        break;
                    case 19:
                        switch (childPosition) {

                            // This is the last group, index 19, matching the final entry of
                            // arrGroupelements.
                            case 0:
                                Intent myintent0 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.bsesdelhi.com/bsesdelhi/caVerification4Pay.do"));
                                startActivity(myintent0);
                                break;

                        }
                        break;

                }
                // Returning false tells the list the click was not consumed, so the list's default
                // child-click handling still runs after the intent is sent.
                return false;
            }
        });
    }
}
