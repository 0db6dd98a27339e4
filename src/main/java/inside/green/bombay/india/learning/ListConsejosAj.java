/*
 * Shows the tips as a list built from two string arrays, titles and contents, and on back opens
 * the menu screen anew.
 */
package inside.green.bombay.india.learning;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

public class ListConsejosAj extends AppCompatActivity {
    ListView list;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_consejos_aj);
        list = findViewById(R.id.list);
        // Both arrays go to the adapter; TipsTest expects one row per title, and a click on row 1
        // to start ConsejosMusAj with pos 1.
        list.setAdapter(new Adapter(this, getResources().getStringArray(R.array.consejos_titles),
                getResources().getStringArray(R.array.consejos_contain)));
    }

    /**
     * super is not called, so the default back handling does not run; finish removes this screen
     * once the menu is started.
     */
    public void onBackPressed() {
        Intent i = new Intent(this, MainMusAj.class);
        startActivity(i);
        finish();
    }
}
