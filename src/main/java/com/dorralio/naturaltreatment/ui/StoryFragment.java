/*
 * Shows a list of stories one at a time and types each story's text into a TextView in small
 * chunks. onResume starts ATaskLoadDatas, which parses the XML at storiesPath in the background
 * into singleItem and length. Its onPostExecute then schedules PopulateData on a Timer every 100
 * ms, and each tick appends the next chunk on the UI thread until track reaches length. Swipes,
 * the prev/next buttons and the spinner all cancel the running load and feed, reset track and
 * chunkSize, take the path and header from layer1Frag.layer2Objs at currentPos, and start a new
 * load. layer1Frag must be assigned before onCreateView, and storiesName must be filled through
 * setSpinnerItems before the spinner loader finishes.
 */
package com.dorralio.naturaltreatment.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.dorralio.naturaltreatment.MainActivity;
import com.dorralio.naturaltreatment.R;
import com.dorralio.naturaltreatment.utility.CustomScrollView;
import com.dorralio.naturaltreatment.utility.CustomSpinnerV2;
import com.dorralio.naturaltreatment.utility.FragmentNested;
import com.dorralio.naturaltreatment.utility.IScrollViewHorizontalSweep;
import com.dorralio.naturaltreatment.utility.PreferencesHelper;
import com.dorralio.naturaltreatment.utility.Print;
import com.dorralio.naturaltreatment.utility.ViewInstantiate;
import com.dorralio.naturaltreatment.xml_ele.Layer2Obj;
import com.dorralio.naturaltreatment.xml_ele.Story;
import com.dorralio.naturaltreatment.xml_ele.StoryHandler;
import com.dorralio.naturaltreatment.xml_ele.XmlLoader;

import java.io.BufferedReader;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registered with the CustomScrollView as its horizontal sweep listener in onCreateView, so
 * horizontal sweeps on the text reach this fragment as well as the prev/next buttons.
 */
public class StoryFragment extends FragmentNested implements IScrollViewHorizontalSweep {
    /**
     * Both flags are set to true in onCreateView; being static, they are shared by every instance
     * and can be read from other classes.
     */
    public static boolean is_select_an_activity_screen = false;
    public static boolean storyView = false;
    /**
     * ********************************** Variable Declaration
     * ******************************
     */
    private CustomSpinnerV2 custSpinner;
    /**
     * textSize is the current text size, passed to TextView.setTextSize and so measured in scaled
     * pixels; 18 is used when no size has been saved.
     */
    private int textSize = 18, initTextSize = 18, headerTextInc = 6;

    private ArrayList<String> storiesName;

    public ArrayList<Story> singleItem;
    TextView tv_counter, tv_item;
    private String storiesPath = null;
    InputStream in;
    StringBuilder headerMessage, storyName;
    /**
     * track is the index of the next character of the first story to append; chunkSize is the base
     * chunk length, -1 until onCreate copies MaxChar into it; length is the parsed story's builder
     * length and bounds the feed.
     */
    private int track = 0, maxItem = 0, chunkSize = -1, MaxChar = 50, length = 0;
    BufferedReader reader;
    String line = null;
    Button next, prev;
    private View m_view;
    /**
     * **************************Timer Variable
     * Declaration*******************************
     */
    private Timer timer1;
    /**
     * Zero-based index into layer1Frag.layer2Objs; the counter shows it plus one, so index 2 of 5
     * reads "3/5".
     */
    public int currentPos = 0;
    private int selectedStories = 0;
    public Layer1Fragment layer1Frag;

    PopulateData populateData;
    PreferencesHelper prefHelper;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        clrForwardTransStates();

        Print.e(this, "onCreate");
        chunkSize = MaxChar;

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        prefHelper = PreferencesHelper.getInstance(getActivity());
        clrTransStates();

        Print.e(this, "onCreateView");
        is_select_an_activity_screen = true;
        storyView = true;
        m_view = inflater.inflate(R.layout.lout_story_viewer, null);

        custSpinner = (CustomSpinnerV2) m_view.findViewById(R.id.spinner_stories);
        custSpinner.setPadding(50, 0, 50, 0);

        CustomScrollView scrollView = (CustomScrollView) m_view
                .findViewById(R.id.scrollView);
        scrollView.setHorizontalSweepListner(this);
        // A snapshot of the list size, used only as the counter's denominator.
        maxItem = layer1Frag.layer2Objs.size();

        tv_item = (TextView) m_view.findViewById(R.id.tv_item);
        int savedTextSize = prefHelper.GetInt("text_size");
        // A stored value of 0 counts as no saved size, so the default of 18 is kept.
        if (savedTextSize != 0) {
            tv_item.setTextSize(savedTextSize);
            textSize = savedTextSize;
        } else {
            tv_item.setTextSize(textSize);
        }

        tv_counter = (TextView) m_view.findViewById(R.id.tv_conuter);
        tv_counter.setText(this.currentPos + 1 + "/" + maxItem);

        ZoomControls zoom = (ZoomControls) m_view.findViewById(R.id.zoomControls1);
        zoom.setOnZoomInClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom in has no upper bound, and the new size is saved at once so that the next
                // onCreateView restores it.
                textSize++;
                tv_item.setTextSize(textSize);
                prefHelper.SetInt("text_size", textSize);
            }
        });
        zoom.setOnZoomOutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zoom out stops at 15: from 16 it drops to 15, and at 15 the size stays put but
                // is still saved again.
                if (textSize > 15)
                    textSize--;
                tv_item.setTextSize(textSize);
                prefHelper.SetInt("text_size", textSize);
            }
        });

        prev = (Button) m_view.findViewById(R.id.btn_prev);
        prev.setText("<<");
        prev.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                leftSweep();
            }
        });
        next = (Button) m_view.findViewById(R.id.btn_next);
        next.setText(">>");
        next.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                rightSweep();
            }
        });

        // Loading data for spinner
        new ATaskLoadStoriesName().execute("");

        ((IMenu) getActivity()).back(R.drawable.iv_back);
        ((MainActivity) getActivity()).setBannerVisibility(View.INVISIBLE);

        return m_view;
    }

    public void onResume() {
        super.onResume();
        // Loading starts on each resume. onPause cancels this load and the feed that it starts.
        ViewInstantiate.Instantiate(getActivity());
        loadData = new ATaskLoadDatas();
        loadData.execute("");
    }

    public void onPause() {
        super.onPause();
        Print.e(this, "onPause");
        // A cancelled AsyncTask does not run onPostExecute, so a load still in progress will not
        // schedule a new feed after the pause.
        loadData.cancel(true);
        // populateData and timer1 are always created together in the shown code, so a non-null
        // task means there is a timer to cancel.
        if (populateData != null) {
            populateData.cancel();
            timer1.cancel();
        }
    }

    /**
     * *************Moving backward======::left horizontal Sweep:======wraps to the last story
     * =============================
     */
    public void leftSweep() {
        // Wraps backward: with 5 stories, moving left from index 0 gives -1, which becomes 4.
        currentPos--;
        if (currentPos < 0) {
            currentPos = layer1Frag.layer2Objs.size() - 1;
        }
        if (currentPos >= 0) {
            // Cancelling the old load and feed before clearing the text keeps ticks of the
            // previous story from appending to the emptied view.
            loadData.cancel(true);
            tv_item.setText("");
            if (populateData != null) {
                populateData.cancel();
                timer1.cancel();
            }
            // Resetting track and chunkSize makes the new story start at character 0 with the
            // default chunk size.
            track = 0;
            chunkSize = MaxChar;
            setStoriesPath(layer1Frag.layer2Objs.get(currentPos)
                    .getStoryPath());
            initHeaderMessage(layer1Frag.layer2Objs.get(currentPos)
                    .getStoryName());
            prev.setText("<<");
            prev.setTextColor(getResources().getColor(R.color.ThSMTextColor));
            tv_counter.setText(this.currentPos + 1 + "/" + maxItem);
            next.setText(">>");
            next.setTextColor(getResources().getColor(R.color.ThSMTextColor));
            loadData = new ATaskLoadDatas();
            loadData.execute("");
        }
        // The spinner label is read from storiesName at the same index, so storiesName must hold
        // one name per entry of layer2Objs, in the same order.
        custSpinner.setText(storiesName.get(currentPos));
    }

    /**
     * *************Moving forward======::right horizontal Sweep::======wraps to the first story
     * =============================
     */

    public void rightSweep() {
        // Wraps forward: with 5 stories, moving right from index 4 gives 5, which becomes 0.
        currentPos++;
        if (currentPos > layer1Frag.layer2Objs.size() - 1) {
            currentPos = 0;
        }
        if (currentPos <= layer1Frag.layer2Objs.size() - 1) {
            loadData.cancel(true);
            tv_item.setText("");
            if (populateData != null) {
                populateData.cancel();
                timer1.cancel();
            }
            track = 0;
            chunkSize = MaxChar;
            setStoriesPath(layer1Frag.layer2Objs.get(currentPos)
                    .getStoryPath());
            initHeaderMessage(layer1Frag.layer2Objs.get(currentPos)
                    .getStoryName());
            next.setText(">>");
            next.setTextColor(getResources().getColor(R.color.ThSMTextColor));
            prev.setText("<<");
            prev.setTextColor(getResources().getColor(R.color.ThSMTextColor));
            tv_counter.setText(this.currentPos + 1 + "/" + maxItem);
            loadData = new ATaskLoadDatas();
            loadData.execute("");
        }
        custSpinner.setText(storiesName.get(currentPos));
    }

    public void onDestroy() {
        super.onDestroy();
    }

    private void clrTransStates() {
    }

    private void clrForwardTransStates() {
    }

    /**
     * Only sets the index and reloads nothing; the new value is seen by the next counter update or
     * navigation step that reads currentPos.
     */
    public void reloadNewItem(int pos) {
        currentPos = pos;
    }

    public void setStoriesPath(String path) {
        this.storiesPath = path;
    }

    public void initHeaderMessage(StringBuilder message) {
        this.headerMessage = message;
    }

    /**
     * Restarts the feed from character 0 using the text already in singleItem, without parsing the
     * story again.
     */
    public void onSmSelected() {
        track = 0;
        chunkSize = MaxChar;
        populateData = new PopulateData();
        timer1 = new Timer();
        timer1.schedule(populateData, 0, 100);
    }

    /**
     * Stops the feed and clears the text but leaves track where it was; onSmSelected resets it
     * before feeding again.
     */
    public void onSmHide() {

        Print.e(this, "onSmHide");
        if (populateData != null) {
            populateData.cancel();
            timer1.cancel();
        }
        tv_item.setText("");
    }

    public void onBackPressed() {
        if (populateData != null) {
            populateData.cancel();
            timer1.cancel();
        }
        Print.e(this, "on back pressed");
    }

    public void setStoryName(StringBuilder storyName) {
        this.storyName = storyName;
    }

    /**
     * Builds the names in the same order as items, so a spinner position matches the currentPos
     * used to index layer2Objs.
     */
    public void setSpinnerItems(ArrayList<Layer2Obj> items) {
        storiesName = new ArrayList<String>();
        for (int i = 0; i < items.size(); i++) {
            storiesName.add(items.get(i).getStoryName().toString());
        }
    }

    public void setStoriesName() {
    }

    /**
     * Follows the same steps as rightSweep but jumps straight to the given position, wrapping to 0
     * if it is past the end; the spinner's click handler has already set the label.
     */
    private void SetStory(int position) {
        currentPos = position;
        if (currentPos > layer1Frag.layer2Objs.size() - 1) {
            currentPos = 0;
        }
        if (currentPos <= layer1Frag.layer2Objs.size() - 1) {
            loadData.cancel(true);
            tv_item.setText("");
            if (populateData != null) {
                populateData.cancel();
                timer1.cancel();
            }
            track = 0;
            chunkSize = MaxChar;
            setStoriesPath(layer1Frag.layer2Objs.get(currentPos)
                    .getStoryPath());
            initHeaderMessage(layer1Frag.layer2Objs.get(currentPos)
                    .getStoryName());
            next.setText(">>");
            next.setTextColor(getResources().getColor(R.color.ThSMTextColor));
            prev.setText("<<");
            prev.setTextColor(getResources().getColor(R.color.ThSMTextColor));
            tv_counter.setText(this.currentPos + 1 + "/" + maxItem);
            loadData = new ATaskLoadDatas();
            loadData.execute("");
        }
    }

    // ///////////////////////////////////////////
    ATaskLoadDatas loadData;

    /**
     * doInBackground runs off the UI thread and fills singleItem and length; onPostExecute runs on
     * the UI thread only after parsing ends and starts the timed feed for the new story.
     */
    private class ATaskLoadDatas extends AsyncTask<String, Integer, String> {

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // A new Timer is created for each feed because a cancelled Timer cannot
                    // schedule tasks again.
                    timer1 = new Timer();
                    populateData = new PopulateData();
                    timer1.schedule(populateData, 0, 100);
                }
            });
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {

            // singleItem and length are written on the background thread, and PopulateData reads
            // them only after onPostExecute has scheduled it.
            StoryHandler sh = XmlLoader.parseStory(storiesPath,
                    getActivity());
            singleItem = sh.getStories();
            // Chunks are cut from getStory() but bounded by this builder length, so the feed
            // depends on the two lengths matching.
            length = sh.getStories().get(0).getBuilderLength();
            return null;
        }

    }

    // ///////////////////////////////////////////
    class PopulateData extends TimerTask {
        /**
         * TimerTask.run runs on the timer's own thread, so all work is posted to the UI thread; as
         * a result, track and tv_item are changed only there.
         */
        public void run() {

            getActivity().runOnUiThread(new Runnable() {
                @SuppressWarnings("deprecation")
                @Override
                public void run() {

                    // Each tick appends the next chunk of about chunkSize (MaxChar, 50) characters
                    // of the first story, so the text appears gradually. Once fewer than chunkSize
                    // characters remain, the rest is appended and the timer stops.
                    if (track + chunkSize < length) {

                        // Extend the chunk past nearby markup characters so that
                        // HTML tags are not cut in the middle.
                        boolean tagFound = false;
                        // Stays -1 unless the scan below finds a markup-like character.
                        int index = -1;
                        // Scans backward over up to 15 positions, from track + chunkSize down to
                        // track + chunkSize - 14, and keeps the highest markup-like character found
                        // ('<', '>', 'B' or 'r').
                        for (int i = track + chunkSize; i > track + chunkSize - 15; i--) {
                            char ch = singleItem.get(0).getStory().charAt(i);
                            if (ch == '<' || ch == '>' || ch == 'B' || ch == 'r') {
                                tagFound = true;
                                index = i;
                                break;
                            }
                        }
                        // Counts how many characters past track + chunkSize the chunk is
                        // stretched.
                        int extra = 0;
                        if (tagFound == true) {
                            // Walks forward from that character while markup-like characters
                            // continue, stopping at the last index of the story. For example, with
                            // track = 100 and chunkSize = 50, a hit at 147 followed by one more
                            // markup character at 148 gives extra = 2, so the chunk is
                            // substring(100, 152).
                            while (true) {
                                char ch = singleItem.get(0).getStory()
                                        .charAt(index);
                                if (ch == '<' || ch == '>' || ch == 'B'
                                        || ch == 'r') {
                                    if (index == singleItem.get(0).getStory()
                                            .length() - 1)
                                        break;
                                    index++;
                                    extra++;
                                } else
                                    break;
                            }

                        }

                        String str = singleItem.get(0).getStory()
                                .substring(track, track + chunkSize + extra);
                        appendChunk(str);
                        // The next chunk starts right after the stretched one, so characters added
                        // as extra are not shown twice.
                        track = track + chunkSize + extra;

                    } else {
                        // The final piece: with length 230 and track 200, 200 + 50 is not below
                        // 230, so substring(200, 230) is appended and the feed ends.
                        String str = singleItem.get(0).getStory()
                                .substring(track, length);
                        appendChunk(str);
                        // A tick posted before the cancel below then appends nothing.
                        track = length;
                        populateData.cancel();
                        timer1.cancel();

                    }

                }

            });

        }

    }

    /**
     * Html.fromHtml drops a leading space, which would join the words on both sides of a chunk's
     * start, so that space is appended on its own.
     */
    private void appendChunk(String str) {
        if (str.startsWith(" "))
            tv_item.append(" ");
        tv_item.append(Html.fromHtml(str));
    }

    /**
     * doInBackground does no work; onPostExecute fills the spinner on the UI thread from
     * storiesName, which setSpinnerItems must already have set.
     */
    private class ATaskLoadStoriesName extends
            AsyncTask<String, Integer, String> {
        ArrayList<String> gdDivision;

        public ATaskLoadStoriesName() {
            // Resetting selectedStories to 0 makes the spinner label show the first name once
            // loading ends.
            selectedStories = 0;
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            custSpinner.addItem(storiesName);
            // With an empty list, the label is cleared and no click listener is attached, so
            // picking an item does nothing.
            if (storiesName.size() > 0) {
                custSpinner.setText(storiesName.get(selectedStories));
                custSpinner
                        .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {
                                custSpinner.setText(storiesName.get(position));
                                // Updates the label first, then loads the chosen story through
                                // SetStory, which cancels the current feed.
                                StoryFragment.this.SetStory(position);
                            }
                        });
            } else {
                custSpinner.setText("");
            }

        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return null;
        }

    }
}
