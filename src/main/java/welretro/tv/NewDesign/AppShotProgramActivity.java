/*
 * Lists the latest programs on a screen with no title bar. onCreate binds the list and starts a
 * MyGSon_Program request for the programs JSON, passing this activity. funSetAdopter fills the
 * list from a given ModelClass list. Both the back image and the system back key return to
 * SplashScreen as the root of a fresh task.
 */
package welretro.tv.NewDesign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.List;

import welretro.tv.GsonLoaderClass.MyGSon_Program;
import welretro.tv.R;
import welretro.tv.SplashScreen;
import welretro.tv.adapter.AdopterHomeTab;
import welretro.tv.model.ModelClass;

public class AppShotProgramActivity extends Activity implements View.OnClickListener{
ListView mlivevuew;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.shotcutprogram);

        findViewById(R.id.backimge).setOnClickListener(this);
        mlivevuew=findViewById(R.id.mlivevuew);
        new MyGSon_Program(AppShotProgramActivity.this,0).fun_Data("https://newsportal.example/cat_main/latest_programs_list.json");
    }


    /**
     * Each call replaces the list's adapter with a new AdopterHomeTab over the given data, built
     * with the arguments 1 and 2.
     */
    public void funSetAdopter(List<ModelClass> data){

        AdopterHomeTab mad=new AdopterHomeTab(AppShotProgramActivity.this,data,1,2);
        mlivevuew.setAdapter(mad);

    }


    @Override
    public void onClick(View v) {


        switch (v.getId()) {

            case  R.id.backimge:
Intent intent = new Intent(AppShotProgramActivity.this, SplashScreen.class);
// NEW_TASK together with CLEAR_TASK removes the task's existing activities, so the splash screen
// starts with nothing behind it.
intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
startActivity(intent);
finish();

                break;

        }


    }



    @Override
    public void onBackPressed() {
        Intent intent = new Intent(AppShotProgramActivity.this, SplashScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

        super.onBackPressed();
    }
}
