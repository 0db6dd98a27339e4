package inside.green.bombay.india.learning;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Random;

public class Adapter extends BaseAdapter {
    private LayoutInflater inflater = null;
    private static final String TAG = "CustomAdapter";
    String[] data;
    Context c;
    String[] contain;
    private static int convertViewCounter = 0;
    public Adapter(Context context, String[] data, String[] contain){
        Log.v(TAG, "Constructing CustomAdapter");
        this.data = data;
        c = context;
        this.contain=contain;
        inflater = LayoutInflater.from(c);

    }


    @Override
    public int getCount() {
        Log.v(TAG, "in getCount()");
        return data.length;
    }

    @Override
    public Object getItem(int position) {
        Log.v(TAG,"in getItem() for position " + position);
        return data[position];
    }

    @Override
    public long getItemId(int position) {
        Log.v(TAG,"in getItemId() for position " + position);
        return position;
    }

    @Override
    public int getViewTypeCount() {
        Log.v(TAG, "in getViewTypeCount()");
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        Log.v(TAG, "in getItemViewType() for position " + position);
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Log.v(TAG, "in getView for position " + position + ", convertView is " +
                ((convertView == null) ? "null" : "being recycled"));

        // A new view is inflated on every call; convertView is not reused
        View myView = inflater.inflate(R.layout.item_list,null);
        convertViewCounter++;
        Log.v(TAG, convertViewCounter + " convertViews have been created");
        TextView text = myView.findViewById(R.id.text);


        text.setText(data[position]);
        text.setTag(position);

        text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {


                    Random rn = new Random();
                    int range = 1001;
                    int randomNum =  rn.nextInt(range);
                    if(randomNum<500){
                        Intent i = new Intent(c, ConsejosMusAj.class);
                        i.putExtra("pos",((Integer)v.getTag()).intValue());
                        c.startActivity(i);

                    }



            }
        });


        return myView;
    }
    }
