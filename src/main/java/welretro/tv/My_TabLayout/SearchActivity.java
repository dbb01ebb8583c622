/*
 * Shows a filterable list built from My_Constant.Loasding_List_all and narrows it as the user
 * types. onCreate reads an optional search word from the intent, binds the views, then attaches
 * the adapter and the text watcher. It then logs an analytics event and pre-fills the search box,
 * so the watcher filters the list at once. funShowData shows or hides the not-found label from a
 * found flag.
 */
package welretro.tv.My_TabLayout;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import welretro.tv.R;
import welretro.tv.model.My_Constant;

public class SearchActivity extends Activity implements View.OnClickListener {

    private EditText filterText = null;
    ListView itemList;
    Myadapter listAdapter;
    String searchword = "";
    TextView tv_notfound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.searchactivity);


        // getting attached intent data
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // An absent extra yields an empty string, so the length check below skips pre-filling.
            searchword = b.getString("searchword", "");
        }

        tv_notfound = findViewById(R.id.tv_notfound);

        // Views must be bound before funSetData, because it uses itemList and filterText.
        funLoadIds();
        funSetData();
        // [START analytics]
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Search Activity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        // [END analytics]


        if (searchword.length() > 1) {
            filterText.setText(searchword);
            filterText.setFocusable(true);
            filterText.setClickable(true);
        }


    }


    void funSetData() {


        funsetAdopter();
    }


    public void funShowData(boolean isFound) {
        // Looks the label up again instead of relying on the field set in onCreate.
        tv_notfound = findViewById(R.id.tv_notfound);
        if (isFound) {
            tv_notfound.setVisibility(View.GONE);
        } else
            tv_notfound.setVisibility(View.VISIBLE);
    }


    void funLoadIds() {
        findViewById(R.id.watchlive).setOnClickListener(this);
        filterText = findViewById(R.id.editText);
        itemList = findViewById(R.id.lvExp);


    }


    public void funsetAdopter() {
        listAdapter = new Myadapter(this, My_Constant.Loasding_List_all);
        itemList.setAdapter(listAdapter);


        filterText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                // Every change refilters the adapter with the whole current text, not just the
                // characters that were inserted.
                listAdapter.getFilter().filter(s);
                listAdapter.notifyDataSetChanged();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.watchlive) {
            finish();
        }
    }
}
