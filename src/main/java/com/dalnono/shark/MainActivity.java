/*
 * Lists catalog entries fetched as a JSON array over HTTP and opens DetailsActivity for the one
 * tapped. onCreate binds views and queues one Volley GET; its success callback parses the array
 * into ProgItem objects and passes them to setProgList, which attaches a ProgAdapter to the
 * RecyclerView. Both callbacks hide the progress bar, so it goes away whether loading works or
 * not. onResume wires the social and downloads buttons, and the activity itself is the adapter's
 * click listener.
 */
package com.dalnono.shark;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements ProgAdapter.ProgItemClickListener {
    /**
     * Taken from the shark.catalog system property when set, else the built-in default; being
     * static final, it is fixed once when the class loads.
     */
    private static final String URL = System.getProperty("shark.catalog", "https://catalog.example/shark/apiXapi.php");
    @BindView(R.id.tvFacebook)
    ImageView tvFacebook;
    @BindView(R.id.tvTwitter)
    ImageView tvTwitter;
    @BindView(R.id.tvWhatsapp)
    ImageView tvWhatsapp;
    @BindView(R.id.tvWebsite)
    ImageView tvWebsite;
    @BindView(R.id.btnDownloadFolder)
    Button btnDownloadFolder;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rv)
    RecyclerView rv;

    private ArrayList<ProgItem> progCatItems = new ArrayList<>();
    private ProgAdapter mProgAdapter;
    String FACEBOOK_URL = "https://www.facebook.com/";
    String TWITTER_URL = "https://twitter.com/";
    String WHATSAPP_URL = "https://api.whatsapp.com/";
    String WEBSITE_URL = "https://t.me/example_support";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);

        //Background image
        Glide.with(this).load(R.raw.bg).into(ivBackground);

        // Instantiate the RequestQueue.
        RequestQueue queue = Volley.newRequestQueue(this);
        // Request a string response from the provided URL.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, URL,
                response -> {
                    try {
                        ArrayList<ProgItem> ProgCatItems = new ArrayList<>();
                        // Any parse failure, such as a body that is not a JSON array or an element
                        // that is not an object, jumps to the catch and discards the whole list,
                        // including items already parsed.
                        JSONArray arr = new JSONArray(response);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj = arr.getJSONObject(i);
                            // Missing keys take the given default instead of throwing; e.g.
                            // {"progTitle":"A"} yields an item titled A whose other eight fields
                            // are empty.
                            ProgCatItems.add(new ProgItem(
                                    obj.optString("id", ""),
                                    obj.optString("progTitle", ""),
                                    obj.optString("progCat", ""),
                                    obj.optString("progCover", ""),
                                    obj.optString("progContent", ""),
                                    obj.optString("progDate", ""),
                                    obj.optString("progLink", ""),
                                    obj.optString("Gplay", ""),
                                    obj.optString("vedioLink", "")
                            ));
                        }
                        setProgList(ProgCatItems);
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(this, "Oops, Please try again later", Toast.LENGTH_LONG).show();
                    }
                },
                error -> {
                    // Network and HTTP failures land here; the error is logged and shown, with no
                    // retry.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(this, "Oops, Please try again later", Toast.LENGTH_LONG).show();
                    Log.d("error", error.toString());
                });
        // Add the request to the RequestQueue.
        queue.add(stringRequest);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Listeners are set on every resume; each call replaces the previous listener, so
        // repeating it changes nothing.
        tvFacebook.setOnClickListener(v -> {
            DetailsActivity.openLink(this, FACEBOOK_URL);
        });
        tvTwitter.setOnClickListener(v -> {
            DetailsActivity.openLink(this, TWITTER_URL);
        });
        tvWhatsapp.setOnClickListener(v -> {
            DetailsActivity.openLink(this, WHATSAPP_URL);
        });
        tvWebsite.setOnClickListener(v -> {
            DetailsActivity.openLink(this, WEBSITE_URL);
        });
        btnDownloadFolder.setOnClickListener(v -> {
            startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));
        });

    }

    private void setProgList(ArrayList<ProgItem> ProgCatItems) {
        // A new adapter is attached on each call; parsed items are appended to the activity's
        // list, and that same list object is handed to the adapter, so both share it.
        mProgAdapter = new ProgAdapter(this, this);
        rv.setAdapter(mProgAdapter);
        progCatItems.addAll(ProgCatItems);
        mProgAdapter.setProgramData(progCatItems);
    }

    @Override
    public void onProgramItemClick(ProgItem clickedProgItem) {
        Intent intent = new Intent(this, DetailsActivity.class);
        // Works because ProgItem is Serializable; DetailsActivity reads it back under the same
        // EXTRA_ITEM key.
        intent.putExtra(DetailsActivity.EXTRA_ITEM, clickedProgItem);
        startActivity(intent);
    }
}
