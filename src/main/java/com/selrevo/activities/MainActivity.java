/*
 * Home screen: binds a grid of image buttons, each of which starts a screen directly or opens a
 * full-screen dialog of further buttons, and a four-tab bottom navigation bar whose taps start
 * screens too. Everything is wired once in onCreate; tab events then arrive through the
 * OnTabSelectedListener callbacks below. The ITME and venue dialogs are rebuilt on every tap, and
 * their buttons dismiss them through the d_itme and d_home fields after starting the chosen
 * screen. The selected tab index is kept in lastSelectedPosition and mirrored as text on a badge
 * on the first tab.
 */
package com.selrevo.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.selrevo.R;

/**
 * Registered as the bottom bar's listener at the end of onCreate, so the three tab callbacks below
 * run only after setup.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationBar.OnTabSelectedListener {
    /**
     * Home tiles; each is found by id in activity_main and given a click listener in onCreate.
     * Some field names differ from their ids, e.g. product is R.id.agencies and itme_square is
     * R.id.facilities_button.
     */
    ImageButton organisers, itme_2016, venue, contact, my_events, emergency_plan, partners, sponsors,itme_square;
    ImageButton product,delegation;
    /**
     * Each holds the latest dialog built by its tile's listener; the dialog's buttons dismiss it
     * through this field, so every tap on the tile replaces the reference. Both start null.
     */
    Dialog d_home=null,d_itme=null;
    /**
     * Found by R.id.airport_map_button1; opens Exhibitors_Activity.
     */
    ImageButton exhibitor;
    TextView text_header;
    BottomNavigationBar bottomNavigationBar;
    /**
     * Badge on the Registration tab whose text mirrors lastSelectedPosition as a decimal string.
     */
    BadgeItem numberBadgeItem;
    /**
     * Index of the last tab picked through onTabSelected; it is still 0 when onCreate reads it,
     * since nothing changes it before then.
     */
    int lastSelectedPosition = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All views below are looked up in activity_main, so setContentView has to run first.
        setContentView(R.layout.activity_main);
        organisers = (ImageButton) findViewById(R.id.organisers);
        itme_2016 = (ImageButton) findViewById(R.id.itme_2016);
        venue = (ImageButton) findViewById(R.id.venue);
        contact = (ImageButton) findViewById(R.id.contact);
        my_events = (ImageButton) findViewById(R.id.my_events);
        emergency_plan = (ImageButton) findViewById(R.id.emergency_plan);
        partners = (ImageButton) findViewById(R.id.partners);
        sponsors = (ImageButton) findViewById(R.id.sponsors);
        product=(ImageButton)findViewById(R.id.agencies);
        delegation=(ImageButton)findViewById(R.id.delegation);
        itme_square=(ImageButton)findViewById(R.id.facilities_button);
        text_header=(TextView)findViewById(R.id.text_header);
        exhibitor=(ImageButton)findViewById(R.id.airport_map_button1);
        bottomNavigationBar = (BottomNavigationBar) findViewById(R.id.bottom_navigation_bar);
        // Border 4, primary colour, text taken from lastSelectedPosition, so at creation the badge
        // reads "0".
        numberBadgeItem = new BadgeItem()
                .setBorderWidth(4)
                .setBackgroundColorResource(R.color.colorPrimary)
                .setText(lastSelectedPosition+"");
        // Lollipop (API 21) and newer get the ic_ icon set, older devices the other set; labels,
        // colours and order are the same, so indexes 0 Registration, 1 Highlights, 2 Bus Schedule,
        // 3 GoodWill match the switches in onTabSelected and onTabReselected.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The first selection is clamped to at most 2: 3 would become 2, while the 0 held here
            // stays 0. initialise() comes last and builds the bar from the items and options set
            // before it.
            bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_registration, "Registration")
                    .setActiveColorResource(R.color.nav_menu_1).setBadgeItem(numberBadgeItem))
                    .addItem(new BottomNavigationItem(R.drawable.ic_highlights, "Highlights")
                            .setActiveColorResource(R.color.nav_menu_2))
                    .addItem(new BottomNavigationItem(R.drawable.ic_bus_schedule, "Bus Schedule")
                            .setActiveColorResource(R.color.nav_menu_3))
                    .addItem(new BottomNavigationItem(R.drawable.ic_goodwill, "GoodWill")
                            .setActiveColorResource(R.color.nav_menu_4))
                    .setFirstSelectedPosition(lastSelectedPosition>2?2:lastSelectedPosition)
                    .initialise();

        }else{
            // Same clamp written the other way: values 0 to 2 pass and anything above becomes 2.
            bottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.registration, "Registration")
                    .setActiveColorResource(R.color.nav_menu_1).setBadgeItem(numberBadgeItem))
                    .addItem(new BottomNavigationItem(R.drawable.highlights, "Highlights")
                            .setActiveColorResource(R.color.nav_menu_2))
                    .addItem(new BottomNavigationItem(R.drawable.bus_schedule, "Bus Schedule")
                            .setActiveColorResource(R.color.nav_menu_3))
                    .addItem(new BottomNavigationItem(R.drawable.goodwill, "GoodWill")
                            .setActiveColorResource(R.color.nav_menu_4))
                    .setFirstSelectedPosition(lastSelectedPosition<=2?lastSelectedPosition:2)
                    .initialise();
        }
        // Uses the same splash_text string that the splash screen shows.
        text_header.setText(Html.fromHtml(getString(R.string.splash_text)));
        // Registered only after initialise(), so no selection made while building the bar reaches
        // this class's callbacks.
        bottomNavigationBar.setTabSelectedListener(this);


        // Plain tiles like this start one screen each with no extras and leave MainActivity on the
        // back stack.
        organisers.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              Intent i = new Intent(MainActivity.this, OrganiserActivity.class);
                                              startActivity(i);
                                          }
                                      }
        );

        // The ITME tile opens a dialog of four more choices rather than a screen.
        itme_2016.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {


                                                        // A new dialog is built on every tap and stored in
                                                        // d_itme; since it has not been shown yet, the
                                                        // isShowing check passes and the setup below runs
                                                        // each time.
                                                        d_itme = new Dialog(MainActivity.this, R.style.customProgressDialog);
                                                        if (!d_itme.isShowing()) {
                                                            d_itme.setContentView(R.layout.dialog_itme20161);
                                                            // Window animation, full-screen size and a
                                                            // transparent window background are set on the
                                                            // dialog's window before show(), so the layout fills
                                                            // the screen and only its own drawing is visible.
                                                            d_itme.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                                                            d_itme.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                                                            d_itme.setTitle("ITME 2016");

                                                            d_itme.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

                                                            // The four buttons are looked up in the dialog, not
                                                            // the activity, so their ids must exist in
                                                            // dialog_itme20161, and setContentView above has to
                                                            // run first.
                                                            ImageView btn_dos = (ImageView) d_itme.findViewById(R.id.btn_dos);
                                                            ImageView btn_news = (ImageView) d_itme.findViewById(R.id.btn_news);
                                                            ImageView btn_vanue = (ImageView) d_itme.findViewById(R.id.btn_vanue);
                                                            ImageView btn_about = (ImageView) d_itme.findViewById(R.id.btn_about);
                                                            // Showing before the listeners are set works because
                                                            // clicks are only delivered later on the same UI
                                                            // thread.
                                                            d_itme.show();

                                                            btn_about.setOnClickListener(new View.OnClickListener() {


                                                                                             @Override
                                                                                             public void onClick(View view) {
                                                                                                 // Each dialog button starts its screen and then
                                                                                                 // dismisses the dialog through d_itme, which points
                                                                                                 // at the dialog from the latest tile tap.
                                                                                                 Intent i = new Intent(MainActivity.this, About_itmeActivity.class);
                                                                                                 startActivity(i);
                                                                                                 // Dismissing after startActivity closes the dialog
                                                                                                 // so it is not still open when the user comes back.
                                                                                                 d_itme.dismiss();


                                                                                             }
                                                                                         }
                                                            );
                                                            btn_dos.setOnClickListener(new View.OnClickListener() {


                                                                                             @Override
                                                                                             public void onClick(View view) {
                                                                                                 Intent i = new Intent(MainActivity.this, Do_dontActivity.class);
                                                                                                 startActivity(i);
                                                                                                 d_itme.dismiss();


                                                                                             }
                                                                                         }
                                                            );
                                                            btn_news.setOnClickListener(new View.OnClickListener() {

                                                                                             @Override
                                                                                             public void onClick(View view) {
                                                                                                 Intent i = new Intent(MainActivity.this, NewsActivity.class);
                                                                                                 startActivity(i);
                                                                                                 d_itme.dismiss();


                                                                                             }
                                                                                         }
                                                            );
                                                            btn_vanue.setOnClickListener(new View.OnClickListener() {


                                                                                             @Override
                                                                                             public void onClick(View view) {
                                                                                                 // btn_vanue opens WebScript.
                                                                                                 Intent i = new Intent(MainActivity.this, WebScript.class);
                                                                                                 startActivity(i);
                                                                                                 d_itme.dismiss();


                                                                                             }
                                                                                         }
                                                            );

                                                        }


                                                    }
                                                }
        );
        itme_square.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          // Listeners use MainActivity.this as the context because
                                          // this inside the anonymous class refers to the
                                          // listener.
                                          Intent i = new Intent(MainActivity.this, itmesquare.class);
                                          startActivity(i);
                                      }
                                  }
        );
        exhibitor.setOnClickListener(new View.OnClickListener() {
                                           @Override
                                           public void onClick(View view) {
                                               Intent i = new Intent(MainActivity.this, Exhibitors_Activity.class);
                                               startActivity(i);
                                           }
                                       }
        );

        // The venue tile also opens a dialog of four more choices instead of a screen.
        venue.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         // Same pattern as the ITME dialog: a fresh dialog per tap
                                         // kept in d_home, full-screen with a transparent
                                         // background and a window animation, but with no title
                                         // set.
                                         d_home = new Dialog(MainActivity.this, R.style.customProgressDialog);
                                         if (!d_home.isShowing()) {
                                             d_home.setContentView(R.layout.dialog_venue1);
                                             d_home.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                                             d_home.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

                                             d_home.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                             // These ids must exist in dialog_venue1; each button
                                             // starts one of How_to_reachActivity,
                                             // Bus_scheduleActivity, City_weatherActivity or
                                             // MapActivity and then dismisses d_home.
                                             ImageView btn_how = (ImageView) d_home.findViewById(R.id.btn_how);
                                             ImageView btn_bus = (ImageView) d_home.findViewById(R.id.btn_bus);
                                             ImageView btn_city = (ImageView) d_home.findViewById(R.id.btn_city);
                                             ImageView btn_map = (ImageView) d_home.findViewById(R.id.btn_map);
                                             // As with the ITME dialog, the dialog is shown first
                                             // and its buttons get listeners afterwards.
                                             d_home.show();

                                             btn_how.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                Intent i = new Intent(MainActivity.this, How_to_reachActivity.class);
                                                                                startActivity(i);
                                                                                d_home.dismiss();
                                                                            }
                                                                        }
                                             );
                                             btn_bus.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                // Bus_scheduleActivity is started here without the
                                                                                // "menu" extra that the Bus Schedule tab adds.
                                                                                Intent i = new Intent(MainActivity.this, Bus_scheduleActivity.class);
                                                                                startActivity(i);
                                                                                d_home.dismiss();
                                                                            }
                                                                        }
                                             );
                                             btn_city.setOnClickListener(new View.OnClickListener() {
                                                                             @Override
                                                                             public void onClick(View view) {
                                                                                 Intent i = new Intent(MainActivity.this, City_weatherActivity.class);
                                                                                 startActivity(i);
                                                                                 d_home.dismiss();
                                                                             }
                                                                         }
                                             );
                                             btn_map.setOnClickListener(new View.OnClickListener() {
                                                                            @Override
                                                                            public void onClick(View view) {
                                                                                Intent i = new Intent(MainActivity.this, MapActivity.class);
                                                                                startActivity(i);
                                                                                d_home.dismiss();
                                                                            }
                                                                        }
                                             );
                                         }



                                     }
                                 }
        );
        // The contact tile opens Facility_Activity.
        contact.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           Intent i = new Intent(MainActivity.this, Facility_Activity.class);
                                           startActivity(i);
                                       }
                                   }
        );
        my_events.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             // Opens Visitor_activity without the "menu" extra,
                                             // unlike the Registration tab, which opens the same
                                             // class with it.
                                             Intent i = new Intent(MainActivity.this, Visitor_activity.class);
                                             startActivity(i);
                                         }
                                     }
        );

        emergency_plan.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  Intent i = new Intent(MainActivity.this, EmergencyActivity.class);
                                                  startActivity(i);
                                              }
                                          }
        );

        // The partners tile opens SponsorsActivity, and the sponsors tile below opens
        // PartnersActivity.
        partners.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent i = new Intent(MainActivity.this, SponsorsActivity.class);
                                            startActivity(i);
                                        }
                                    }
        );

        sponsors.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent i = new Intent(MainActivity.this, PartnersActivity.class);
                                            startActivity(i);
                                        }
                                    }
        );
        // The product tile (id agencies) opens Products_AdmittedActivity.
        product.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View view) {
                                           Intent i = new Intent(MainActivity.this, Products_AdmittedActivity.class);
                                           startActivity(i);
                                       }
                                   }
        );
        // The delegation tile opens Delegation_Activity; like the other tiles it adds no extras.
        delegation.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {
                                              Intent i = new Intent(MainActivity.this, Delegation_Activity.class);
                                              startActivity(i);
                                          }
                                      }
        );
    }
    /**
     * Stores the index, updates the badge text and starts the tab's screen with extra "menu" =
     * "menu"; e.g. position 2 sets the badge to "2" and opens Bus_scheduleActivity. An index
     * outside 0 to 3 only logs and updates the field and badge.
     */
    @Override
    public void onTabSelected(int position) {
        // Keeps the field in step with the bar, though onCreate only reads it before any selection
        // happens.
        lastSelectedPosition = position;
        // Logs at verbose level under tag TAG, e.g. "1 Tab Selected".
        Log.v("TAG", position + " Tab Selected");
        // Guards the badge, which onCreate creates before this listener is registered.
        if (numberBadgeItem != null)
            numberBadgeItem.setText(Integer.toString(position));
        // Cases follow the tab order added in onCreate: 0 Registration to Visitor_activity, 1
        // Highlights to Highlights_Activity, 2 Bus Schedule to Bus_scheduleActivity, 3 GoodWill to
        // GoodwillActivity.
        switch (position) {
            case 0:
                Intent i = new Intent(this,Visitor_activity.class);
                // The string extra "menu" with value "menu" is added for every tab target; the
                // plain tiles above send no extras.
                i.putExtra("menu","menu");
                startActivity(i);
                break;
            case 1:
                Intent ii = new Intent(this,Highlights_Activity.class);
                ii.putExtra("menu","menu");
                startActivity(ii);
                break;
            case 2:
                Intent iii = new Intent(this,Bus_scheduleActivity.class);
                iii.putExtra("menu","menu");
                startActivity(iii);
                break;
            case 3:
                Intent iiii = new Intent(this,GoodwillActivity.class);
                iiii.putExtra("menu","menu");
                startActivity(iiii);
                break;

        }
    }
    /**
     * Leaving a tab needs no action; only selection and reselection start screens.
     */
    @Override
    public void onTabUnselected(int position) {
    }
    /**
     * Tapping the current tab again starts the same screen as selecting it, with the same extra,
     * but leaves lastSelectedPosition and the badge unchanged.
     */
    @Override
    public void onTabReselected(int position) {
        Log.v("TAG", position + " Tab Reselected");
        // Same four targets as onTabSelected; both switches have to change together when tabs
        // change.
        switch (position) {
            case 0:
                Intent i = new Intent(this,Visitor_activity.class);
                i.putExtra("menu","menu");
                startActivity(i);
                break;
            case 1:
                Intent ii = new Intent(this,Highlights_Activity.class);
                ii.putExtra("menu","menu");
                startActivity(ii);
                break;
            case 2:
                Intent iii = new Intent(this,Bus_scheduleActivity.class);
                iii.putExtra("menu","menu");
                startActivity(iii);
                break;
            case 3:
                Intent iiii = new Intent(this,GoodwillActivity.class);
                iiii.putExtra("menu","menu");
                startActivity(iiii);
                break;
        }
    }
}
