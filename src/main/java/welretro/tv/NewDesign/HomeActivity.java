/*
 * Builds the main screen from lists held in My_Constant, which must be filled before onCreate
 * runs. A ViewPager shows DynamicFragment pages whose count and titles come from
 * LoasdingList_main, a side menu shows sidbarListitsm, and a row of buttons is routed through one
 * onClick. The adapter reads the list on every call, so the list's size at that moment sets the
 * tab count. The event loader started here later calls fun_custom, which reads the first stored
 * event and, when its status is set, shows its image and link.
 */
package welretro.tv.NewDesign;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;

import welretro.tv.GsonLoaderClass.MyGSon_CustomEvent;
import welretro.tv.GsonLoaderClass.MyGSon_NamzTimes;
import welretro.tv.MyActivity;
import welretro.tv.My_TabLayout.HeadLinesActivity;
import welretro.tv.My_TabLayout.LahoreEkNazarmain;
import welretro.tv.My_TabLayout.SarafaActivity;
import welretro.tv.My_TabLayout.SearchActivity;
import welretro.tv.R;
import welretro.tv.adapter.SideMenuAdopter;
import welretro.tv.model.ModelClass;
import welretro.tv.model.My_Constant;

/**
 * Main screen: one DynamicFragment tab per entry of My_Constant.LoasdingList_main, a side menu of
 * the entries in feed order, the custom event, and a word for each of the other screens. It also
 * starts the custom event and prayer time loaders.
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener {
    ViewPager pager;
    ListView side_menu;
    ImageView custom_event;
    EditText search_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        pager = findViewById(R.id.pager);
        // With this behavior only the page on screen is moved to the resumed state; the pages kept
        // beside it stay started.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // The factory is given only the position; the title for that same position comes
                // from entry p of LoasdingList_main.
                return DynamicFragment.addfrag(position);
            }

            @Override
            public int getCount() {
                return My_Constant.LoasdingList_main.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return My_Constant.LoasdingList_main.get(position).Get_name_urdu();
            }
        });
        // The tabs run right to left: the feed's first entry is the last tab, and shows first.
        pager.setCurrentItem(My_Constant.LoasdingList_main.size() - 1);

        side_menu = findViewById(R.id.side_menu);
        side_menu.setAdapter(new SideMenuAdopter(this, My_Constant.sidbarListitsm));
        side_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The menu keeps the feed's order and the tabs the reversed one; both hold the
                // same entries.
                pager.setCurrentItem(My_Constant.LoasdingList_main.indexOf(My_Constant.sidbarListitsm.get(position)));
                // The menu hides itself after a choice. If the chosen entry is missing from
                // LoasdingList_main, indexOf gives -1, which ViewPager clamps to the first tab.
                side_menu.setVisibility(View.GONE);
            }
        });

        custom_event = findViewById(R.id.custom_event);
        search_text = findViewById(R.id.search_text);
        findViewById(R.id.menu).setOnClickListener(this);
        findViewById(R.id.search).setOnClickListener(this);
        findViewById(R.id.live).setOnClickListener(this);
        findViewById(R.id.headlines).setOnClickListener(this);
        findViewById(R.id.lahore).setOnClickListener(this);
        findViewById(R.id.markets).setOnClickListener(this);

        // The address is fixed here; the loader reports back through fun_custom on this activity.
        new MyGSon_CustomEvent(this, 0).fun_Data("https://channel.example/custom_event.json");
        // The markets screen shows the prayer times that this loads.
        new MyGSon_NamzTimes(this, 0).fun_Data("");
    }

    /**
     * Called by MyGSon_CustomEvent once the event is in My_Constant.Loasding_List_CustomEvent.
     */
    public void fun_custom() {
        // The list must hold an entry by now or get(0) throws; event is final, so the click
        // listener below keeps this same entry.
        final ModelClass event = My_Constant.Loasding_List_CustomEvent.get(0);
        if (event.getStatus()) {
            custom_event.setVisibility(View.VISIBLE);
            // Error and placeholder share one drawable, so a failed load looks the same as one
            // still loading; the "" + concatenation turns a null address into the text "null".
            Picasso.with(this)
                    .load("" + event.getcustom_imgUrl())
                    .error(R.drawable.lahore_noiamge)
                    .placeholder(R.drawable.lahore_noiamge)
                    .into(custom_event);
            custom_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no app able to view the address, startActivity throws
                    // ActivityNotFoundException.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(event.getcustom_linkUrl())));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.menu:
                // Toggles between VISIBLE and GONE; choosing a menu entry also sets it to GONE.
                side_menu.setVisibility(side_menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.live:
                Intent live = new Intent(this, MyActivity.class);
                live.putExtra("path", My_Constant.LIVENEWS_LARGE);
                // LiveTest shows that with this flag set, back in the player only finishes it.
                live.putExtra("isMyhome", true);
                startActivity(live);
                break;
            case R.id.search:
                Intent search = new Intent(this, SearchActivity.class);
                // The text is read at tap time and passed as is, empty included.
                search.putExtra("searchword", search_text.getText().toString());
                startActivity(search);
                break;
            case R.id.headlines:
                startActivity(new Intent(this, HeadLinesActivity.class));
                break;
            case R.id.lahore:
                startActivity(new Intent(this, LahoreEkNazarmain.class));
                break;
            case R.id.markets:
                startActivity(new Intent(this, SarafaActivity.class));
                break;
        }
    }
}
