/*
 * Renders one tab of the main screen, chosen by its index into My_Constant.LoasdingList_main.
 * addfrag stores the index in the arguments, onCreateView reads it back, and funLoadIds picks a
 * layout from the tab's type. Home tabs show a scrolling column loaded through MyGSon_All_home,
 * Custom tabs show neither view, and other tabs show a plain list loaded through MyGSon_All.
 * funSetData fills that list's adapter. funHomeViewdata builds a titled horizontal strip for each
 * home section, and tapping a strip's item opens a detail activity.
 */
package welretro.tv.NewDesign;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

import welretro.tv.GsonLoaderClass.MyGSon_All;
import welretro.tv.GsonLoaderClass.MyGSon_All_home;
import welretro.tv.NewsDeatailsClass;
import welretro.tv.NewsVODeatailsClass;
import welretro.tv.R;
import welretro.tv.adapter.AdopterHomeTab;
import welretro.tv.adapter.My_Adapter2;
import welretro.tv.horizontalListview.HorizontalListView;
import welretro.tv.model.HomeModelClass;
import welretro.tv.model.ModelClass;
import welretro.tv.model.My_Constant;

import org.xmlpull.v1.XmlPullParser;

public class DynamicFragment extends Fragment {

    /**
     * Passes the tab index through the arguments Bundle under "someInt", so the value stays with
     * the fragment when it is recreated.
     */
    public static DynamicFragment addfrag(int tabPosition) {

        DynamicFragment fragment = new DynamicFragment();

        // Supply index input as an argument.
        Bundle args = new Bundle();
        args.putInt("someInt", tabPosition);

        fragment.setArguments(args);

        return fragment;
    }


    View rootView;
    ListView listView;

    AdopterHomeTab adopter;

    LinearLayout lay_home;
    ScrollView sc_home;
    int tabPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dynamic, container, false);
        // A missing "someInt" entry yields 0, so the first tab's entry is used.
        tabPosition = getArguments().getInt("someInt", 0);
        Log.i("TABLOG", "" + tabPosition);
        funLoadIds();

        return rootView;
    }


    void funLoadIds() {


        sc_home = rootView.findViewById(R.id.sc_home);


        lay_home = rootView.findViewById(R.id.lay_home);

        listView = rootView.findViewById(R.id.recyclerView);


        // An index beyond the end of the list loads nothing and leaves both views as the layout
        // set them.
        if (My_Constant.LoasdingList_main.size() > tabPosition) {
            String category = My_Constant.LoasdingList_main.get(tabPosition).Get_Type();
            // The type match ignores case, so "home" also selects the scrolling home layout.
            if (category.equalsIgnoreCase("Home")) {

                sc_home.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                // The loader receives this fragment along with the tab's url.
                new MyGSon_All_home(getActivity(), 0, DynamicFragment.this).fun_Data(My_Constant.LoasdingList_main.get(tabPosition).Get_url_());

            }
            else if (category.equalsIgnoreCase("Custom")) {

                sc_home.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);




            }

            else {
                sc_home.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                new MyGSon_All(getActivity(), 0, DynamicFragment.this).fun_Data(My_Constant.LoasdingList_main.get(tabPosition).Get_url_());

            }
        }
    }


    public void funSetData(List<ModelClass> list) {


        // Skipped when the fragment has no activity, because the adapter needs it as its context.
        if (getActivity() != null) {
            // An empty list leaves any earlier adapter in place.
            if (list.size() > 0) {
                // The first item's category decides the mode for the whole list: VOD or PROGRAMS
                // pass 1 as the third adapter argument, and anything else passes 0. For example, a
                // list starting with a "vod" item uses 1 even if later items differ.
                String Type = list.get(0).getCategory();

                if (Type.equalsIgnoreCase("VOD"))
                    adopter = new AdopterHomeTab(getActivity(), list, 1,2);
                else if (Type.equalsIgnoreCase("PROGRAMS"))
                    adopter = new AdopterHomeTab(getActivity(), list,1,2);
                else
                    adopter = new AdopterHomeTab(getActivity(), list,0,2);


                if (adopter != null)
                    listView.setAdapter(adopter);


            }
        }


    }




    /**
     * Builds an AttributeSet from R.xml.attrs2 for the HorizontalListView constructor. next steps
     * off the document start and nextTag moves to the first start tag, whose attributes the set
     * then exposes. A parse error is printed, and the parser is used at whatever position it
     * reached.
     */
    AttributeSet funGetAtb() {
        XmlPullParser parser = getResources().getXml(R.xml.attrs2);
        try {
            parser.next();
            parser.nextTag();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Xml.asAttributeSet(parser);
    }



    public void funHomeViewdata(List<HomeModelClass> lohome) {

        // Skipped when the fragment has no activity, as in funSetData, because the views need it as
        // their context.
        if (getActivity() == null) {
            return;
        }
        // Clearing first means repeated calls replace the home column instead of appending to it.
        lay_home.removeAllViews();
        if (lohome.size() > 0) {


            for (int i = 0; i < lohome.size(); i++) {

                HomeModelClass cl = lohome.get(i);


                // Sections with no items add nothing, not even a title.
                if (cl.get_List_data().size() > 0) {


                    TextView tv_cattiterhome = new TextView(getActivity());
                    // The height is 40dp converted to pixels, while the margins and padding are
                    // raw pixels.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dipToPixels(40));
                    params.setMargins(10, 10, 10, 0);
                    tv_cattiterhome.setLayoutParams(new RelativeLayout.LayoutParams(params));
                    tv_cattiterhome.setGravity(Gravity.RIGHT);

                    tv_cattiterhome.setTextColor(Color.parseColor("#02387C"));
                    tv_cattiterhome.setTextSize(24);

                    tv_cattiterhome.setPadding(5, 5, 10, 5);

                    // The section title comes from the first item's category title.
                    tv_cattiterhome.setText("" + cl.get_List_data().get(0).get_category_title());
                    lay_home.addView(tv_cattiterhome);


                    TextView line = new TextView(getActivity());
                    line.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dipToPixels(2)));
                    line.setBackgroundColor(Color.parseColor("#02387C"));

                    lay_home.addView(line);


                    HorizontalListView mylistview = new HorizontalListView(getActivity(), funGetAtb());
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) dipToPixels(240));
                    mylistview.setLayoutParams(params1);

                    final My_Adapter2 my_adapter2 = new My_Adapter2(getActivity(), 1, cl.get_List_data());
                    mylistview.setAdapter(my_adapter2);
                    mylistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {


                            List<ModelClass> aModel = my_adapter2.getModelClasslist();
                            // position indexes the adapter's own list, which is also the list
                            // forwarded as LIST, so the detail screen receives the matching list
                            // and position.
                            if (aModel.get(position).getCategory().equalsIgnoreCase("VOD")) {

                                // VOD and PROGRAMS items open the same video detail screen and
                                // also pass the clicked item under VODMode. Other items pass only
                                // the position and the list.
                                Intent intent = new Intent(getActivity(), NewsVODeatailsClass.class);
                                intent.putExtra("postion", position);
                                intent.putExtra("LIST", (Serializable) aModel);
                                intent.putExtra("VODMode", aModel.get(position));
                                getActivity().startActivity(intent);

                            } else if (aModel.get(position).getCategory().equalsIgnoreCase("PROGRAMS")) {

                                Intent intent = new Intent(getActivity(), NewsVODeatailsClass.class);
                                intent.putExtra("postion", position);
                                intent.putExtra("LIST", (Serializable) aModel);
                                intent.putExtra("VODMode", aModel.get(position));
                                getActivity().startActivity(intent);


                            } else {

                                Intent intent = new Intent(getActivity(), NewsDeatailsClass.class);
                                intent.putExtra("postion", position);
                                intent.putExtra("LIST", (Serializable) aModel);
                                getActivity().startActivity(intent);

                            }

                        }

                    });


                    // Each section adds three views in order: the title, the 2dp divider line and
                    // the 240dp horizontal list.
                    lay_home.addView(mylistview);


                }

            }


        }


    }


    /**
     * Converts dp to pixels using the display density; for example, 40dp at a density of 2.0 gives
     * 80 pixels.
     */
    public float dipToPixels(float dipValue) {
        DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }





}
