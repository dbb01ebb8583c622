/*
 * Shows four header groups in an expandable list, filled from shared My_Constant lists, and logs a
 * select-content analytics event when the screen opens. funLoadIds binds the list and the close
 * button and starts MyGSon_Sarafa loading. funSetAdopter then builds the groups through
 * prepareListData. Inside it, fun_AddChlid must run after the header list and the map are created,
 * because it fills the map by header index 0 to 3.
 */
package welretro.tv.My_TabLayout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import welretro.tv.GsonLoaderClass.MyGSon_Sarafa;
import welretro.tv.R;
import welretro.tv.adapter.Expandable_List_More;
import welretro.tv.model.My_Constant;
import welretro.tv.model.SarfaModel;

public class SarafaActivity extends Activity implements
		View.OnClickListener {

    ExpandableListView expListView;
    Expandable_List_More listAdapter;
    List<String> listDataHeader;
    HashMap<String, List<SarfaModel>> listDataChild;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.sarafaactivity);       
        funLoadIds();
        
		
		
		// Logged in onCreate, so each launch or recreation of this screen records one event.
		FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

		Bundle bu=new Bundle();
		bu.putString(FirebaseAnalytics.Param.ITEM_NAME, "Sarafa Activity");
		mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,
				bu);
		

        
	
	}
	   /** load views **/
	void funLoadIds(){
        expListView = findViewById(R.id.lvExp);
		findViewById(R.id.watchlive).setOnClickListener(this);
		
        
		/** fetchData    **/
		MyGSon_Sarafa sara_Obj=new MyGSon_Sarafa(
				SarafaActivity.this, 0);
		sara_Obj.fun_Data("");
		
		
	}
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.watchlive) {
			finish();
		}
	
	}
	
		/* 
		 * Set Adopter
		 * 
		 * 
		 * */
		public void funSetAdopter(){
			

	        // hide indicators and set divider
	        expListView.setGroupIndicator(null);
	        expListView.setChildIndicator(null);
	        // Arrows are hidden at both levels, leaving dividers 2 pixels high between rows.
	        expListView.setDividerHeight(2);
			prepareListData();
			

			
		}

	
    /*
     * Preparing the list data
     */
    private void prepareListData() {
        // A new header list and a new map are made on each call, so a repeated funSetAdopter
        // replaces the old groups. The four headers must stay in this order, because fun_AddChlid
        // looks them up by position.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<SarfaModel>>();
        
        // Adding header data
        listDataHeader.add("کرنسی مارکیٹ");
        listDataHeader.add("صرافہ");
        listDataHeader.add("پولٹری");
        listDataHeader.add("لاہور میں نماز کا وقت");
        
       fun_AddChlid();

        expListView = findViewById(R.id.lvExp);
      listAdapter = new Expandable_List_More(this, listDataHeader, listDataChild);
     if(listAdapter!=null){
        // setting list adapter
        expListView.setAdapter(listAdapter);
      
      
        for (int i = 0; i < listAdapter.getGroupCount(); i++) {
			expListView.expandGroup(i);
		}
      
      }
    }
    void fun_AddChlid(){
    	// The derived list is cleared first, so repeated calls do not add duplicate rows.
    	My_Constant.mListSaraNamzTime2.clear();
    	if(My_Constant.mListSaraNamzTime.size()>0){
		// Only the first record of mListSaraNamzTime is read. Its five name/time field pairs
		// become five rows of type 4; for example, i = 2 copies name3 and time3.
		for(int i=0;i<5;i++){
			SarfaModel mMode=new SarfaModel();
			switch (i) {
			case 0:
				mMode.set_namz_name(My_Constant.mListSaraNamzTime.get(0).get_namz_name1());
				mMode.set_namz_time(My_Constant.mListSaraNamzTime.get(0).get_namz_time1());
				break;
			case 1:
				mMode.set_namz_name(My_Constant.mListSaraNamzTime.get(0).get_namz_name2());
				mMode.set_namz_time(My_Constant.mListSaraNamzTime.get(0).get_namz_time2());				
				break;
				
			case 2:
				mMode.set_namz_name(My_Constant.mListSaraNamzTime.get(0).get_namz_name3());
				mMode.set_namz_time(My_Constant.mListSaraNamzTime.get(0).get_namz_time3());				
				break;
			case 3:
				mMode.set_namz_name(My_Constant.mListSaraNamzTime.get(0).get_namz_name4());
				mMode.set_namz_time(My_Constant.mListSaraNamzTime.get(0).get_namz_time4());				
				break;
			case 4:
				mMode.set_namz_name(My_Constant.mListSaraNamzTime.get(0).get_namz_name5());
				mMode.set_namz_time(My_Constant.mListSaraNamzTime.get(0).get_namz_time5());
				break;

			
		 }
			mMode.set_type(4);
			My_Constant.mListSaraNamzTime2.add(mMode);
		 }
		
    	}
    	
    	// A source list that is empty gives its header no entry in listDataChild, although the
    	// header stays in listDataHeader.
    	if(My_Constant.mListSarafaCurrency.size()>0){
    		 listDataChild.put(listDataHeader.get(0), My_Constant.mListSarafaCurrency); 
    	}
       
        
        if(My_Constant.mListSarafasarafa.size()>0){
   		 listDataChild.put(listDataHeader.get(1), My_Constant.mListSarafasarafa); 
   	}
      
       
        
        if(My_Constant.mListSarafapoluty.size()>0){
   		 listDataChild.put(listDataHeader.get(2), My_Constant.mListSarafapoluty); 
   	}
       
		
		
		if(My_Constant.mListSaraNamzTime.size()>0){
			// The fourth group gets the five derived rows rather than the raw list, while the
			// check reads the raw list's size.
			listDataChild.put(listDataHeader.get(3), My_Constant.mListSaraNamzTime2); 
		}
		
		
    	
    }
  
	}
