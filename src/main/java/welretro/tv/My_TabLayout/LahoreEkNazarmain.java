/*
 * Lists grouped items in an expandable list with every group opened, and opens a tapped item's URL
 * in SearchWebNewsDetails. onCreate starts MyGSon_LahoreEkNazar loading. funSetAdopter rebuilds
 * the groups from My_Constant.mListLahoreEknaz, so it only shows items once that list is filled.
 */
package welretro.tv.My_TabLayout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import welretro.tv.GsonLoaderClass.MyGSon_LahoreEkNazar;
import welretro.tv.R;
import welretro.tv.adapter.Expandable_List_Adapter;
import welretro.tv.model.ModelItme;
import welretro.tv.model.My_Constant;

public class LahoreEkNazarmain extends Activity  {

	ExpandableListView expListView;
	/**
	 * Maps each group title to its child list; setData rebuilds it on every call.
	 */
	HashMap<String, List<ModelItme>> listDataChild ;
	List<String> mTitle =new ArrayList<String>();	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lahoreeknazrmain);
		
         expListView = findViewById(R.id.lvExp);
         findViewById(R.id.watchlive).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});

		MyGSon_LahoreEkNazar obj = new MyGSon_LahoreEkNazar(
				LahoreEkNazarmain.this, 0);
		obj.fun_Data("");
	}

	public void funSetAdopter() {

	// preparing list data
		setData();
		Expandable_List_Adapter listAdapter = new Expandable_List_Adapter(
				LahoreEkNazarmain.this, mTitle, listDataChild);

		// setting list adapter
		expListView.setAdapter(listAdapter);
		
		// expand all groups
		for (int i = 0; i < listAdapter.getGroupCount(); i++) {
			expListView.expandGroup(i);
		}

		// Listview on child click listener
		expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			// The URL is read from the row's murl text view, not from the model, so the child row
			// layout must hold that view.
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				/* open the item's url in the details screen */
				
				TextView txt =v.findViewById(R.id.murl);
				
				Intent in = new Intent(LahoreEkNazarmain.this,SearchWebNewsDetails.class);
				in.putExtra("url", txt.getText()+"");
				startActivity(in);
				
				return false;
			}
		});

	}

	/**
	 * The titles and the map keys both come from get_mainTitle, but only the titles get ""
	 * appended. A null title therefore shows as "null" while its children are stored under a null
	 * key. When two titles are equal, the later child list replaces the earlier one in the map.
	 */
	void setData() {
		mTitle.clear();
		listDataChild = new HashMap<String, List<ModelItme>>();

		for (int i = 0; i < My_Constant.mListLahoreEknaz.size(); i++) {
			mTitle.add(My_Constant.mListLahoreEknaz.get(i).get_mainTitle()+ "");
			listDataChild.put(My_Constant.mListLahoreEknaz.get(i).get_mainTitle(),
					My_Constant.mListLahoreEknaz.get(i).get_mList());

		}
		

	}

	
	
}
