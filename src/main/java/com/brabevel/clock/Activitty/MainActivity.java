/*
 * Shell screen whose bottom navigation swaps fragments into a single frame layout. setMenu builds
 * the fragment instances once and reuses them on every tab switch. It then selects the clock tab
 * to show the first page.
 */
package com.brabevel.clock.Activitty;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.brabevel.clock.Fragment.BoxFragment;
import com.brabevel.clock.Fragment.ClockFragment;
import com.brabevel.clock.Fragment.MyFragment;
import com.brabevel.clock.Fragment.PlanFragment;
import com.brabevel.clock.R;

public class MainActivity extends AppCompatActivity {

    FrameLayout mIdMainFramelayout;
    BottomNavigationView mNavigation;
    private ClockFragment clockFragment;
    private PlanFragment planFragment;
    private BoxFragment boxFragment;
    private MyFragment myFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();
        setMenu();
    }

    /**
     * Fragments are created once here and handed this activity, so switching tabs replaces the
     * frame's content with the same instances.
     */
    private void setMenu() {
        clockFragment = new ClockFragment(this);
        planFragment = new PlanFragment(this);
        boxFragment = new BoxFragment(this);
        myFragment = new MyFragment(this);
        mNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.id_clock:
                        // commitAllowingStateLoss lets the replace go through even after the
                        // activity state is saved, where commit would throw.
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, clockFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_box:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, boxFragment).commitAllowingStateLoss();
                        break;
                    case R.id.id_my:
                        getSupportFragmentManager().beginTransaction().replace(R.id.id_main_framelayout, myFragment).commitAllowingStateLoss();
                        break;
                }
                // Returning true marks the tapped item selected, including ids that match no case.
                return true;
            }
        });
        // Must come after the listener is set: selecting the item fires it, which places the clock
        // fragment on start.
        mNavigation.setSelectedItemId(R.id.id_clock);
    }

    private void initView() {
        mIdMainFramelayout = findViewById(R.id.id_main_framelayout);
        mNavigation = findViewById(R.id.navigation);
    }


}
