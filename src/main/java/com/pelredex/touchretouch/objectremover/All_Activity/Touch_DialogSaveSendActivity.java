/*
 * Shows the strings passed in the "save_items" extra as a tappable list. A tap stores the row
 * position in the static selectedIndex and closes the screen with RESULT_OK, so the caller reads
 * the choice from that field rather than from a result intent.
 */
package com.pelredex.touchretouch.objectremover.All_Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelredex.touchretouch.objectremover.R;

import java.util.ArrayList;

public class Touch_DialogSaveSendActivity extends Activity implements AdapterView.OnItemClickListener {

    /**
     * Holds -1 until a row is tapped. onCreate does not reset it, so a value from an earlier tap
     * stays until the next tap.
     */
    public static int selectedIndex = -1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.touch_activity_dialog_save_send);
        ListView list = (ListView) findViewById(R.id.save_list);
        list.setOnItemClickListener(this);
        Intent intent = getIntent();
        ArrayList<String> items = intent.getStringArrayListExtra("save_items");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroy() {
        System.gc();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The result is set before finish() so that the caller's onActivityResult sees RESULT_OK
        // and knows selectedIndex is fresh.
        setResult(Activity.RESULT_OK);
        selectedIndex = position;
        finish();
    }

}
