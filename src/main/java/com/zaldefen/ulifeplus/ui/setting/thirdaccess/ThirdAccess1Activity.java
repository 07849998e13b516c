/*
 * Skills screen listing example Alexa phrases. onCreate styles the status bar and wires the back
 * and Amazon buttons. It then builds five fixed SkillBeans and hands that list to a SkillAdapter
 * on a RecyclerView. Finally it queues an idle handler that styles the status bar again once the
 * queue is idle.
 */
package com.zaldefen.ulifeplus.ui.setting.thirdaccess;

import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.R;
import com.zaldefen.ulifeplus.util.SystemBarHelper;

import java.util.ArrayList;
import java.util.List;

import ulife.zaldefen.com.loglib.Logger;

/**
 * skillList must be filled before the adapter is created, because the adapter holds this same list
 * object.
 */
public class ThirdAccess1Activity extends AppCompatActivity {
    private List<SkillBean> skillList;
    private Button alexButton;
    private SkillAdapter adapter;
    private RecyclerView recyclerView;
    private ImageView backImage;
    private TextView titleText;

    /**
     * Builds the rows in display order: the enable phrase first, then start recording, stop
     * recording, motion detection toggle and last-motion check.
     */
    private void initData() {
        this.skillList = new ArrayList();
        new SkillBean();
        SkillBean cBean0 = new SkillBean();
        SkillBean cBean1 = new SkillBean();
        SkillBean cBean2 = new SkillBean();
        SkillBean cBean3 = new SkillBean();
        // Each bean gets a name and its own list of numbered example lines; none are shared
        // between beans.
        SkillBean enblePhraseBean = new SkillBean();
        enblePhraseBean.setSkillName("Enable Phrase");
        cBean0.setSkillName("Start Record");
        cBean1.setSkillName("Stop Record");
        cBean2.setSkillName("Turn on/off motion detection");
        cBean3.setSkillName("Check the last motion detection time");
        List<String> phraseList = new ArrayList();
        // The leading number is part of each string, so SkillAdapter shows it as written.
        phraseList.add("1.Alexa, open Smart Performer.");
        enblePhraseBean.setDescribes(phraseList);
        List<String> list0 = new ArrayList();
        // Braced placeholders are not filled in anywhere here; the adapter shows them as literal
        // text.
        list0.add("1.start recording with {device} camera.");
        list0.add("2.Alexa, ask Smart Performer to start recording video with {Device name}  camera.");
        list0.add("3.Alexa, ask Smart Performer {Device name}  camera to start recording.");
        cBean0.setDescribes(list0);
        List<String> list1 = new ArrayList();
        list1.add("1.stop recording with {Device name}  camera.");
        list1.add("2.Alexa, ask Smart Performer to stop recording video with {Device name}  camera.");
        list1.add("3.Alexa, ask Smart Performer {Device name}  camera to stop recording.");
        cBean1.setDescribes(list1);
        List<String> list2 = new ArrayList();
        list2.add("1.Turn on/off {Device name}  camera motion detection.");
        list2.add("2.Alexa, ask Smart Performer to turn on/off {Device name}  camera motion detection.");
        cBean2.setDescribes(list2);
        List<String> list3 = new ArrayList();
        list3.add("1.Check the last motion detected by {Device name}  camera.");
        list3.add("2.Alexa, ask Smart Performer to check the last motion detected on {Device name}  camera.");
        cBean3.setDescribes(list3);
        // Insertion order here is the order the rows appear in.
        this.skillList.add(enblePhraseBean);
        this.skillList.add(cBean0);
        this.skillList.add(cBean1);
        this.skillList.add(cBean2);
        this.skillList.add(cBean3);
        Logger.i("ThirdAccess1Activity", "iniData: changed!");
        Logger.i("ThirdAccess1Activity", "iniData: changed!  size===" + this.skillList.size());
        Logger.i("ThirdAccess1Activity", "iniData: changed!  bean4==null?" + (cBean3 == null));
    }

    /**
     * Needs initData to have run first; with skillList still null, the adapter's getItemCount
     * would throw.
     */
    private void initRecyclerView() {
        this.recyclerView = (RecyclerView) findViewById(R.id.rv_third_access);
        this.adapter = new SkillAdapter(this.skillList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        // 1 is the vertical orientation, matching the LinearLayoutManager, so a divider is drawn
        // between rows.
        this.recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        // Turning off nested scrolling stops this list from sending nested-scroll events to parent
        // views.
        this.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third_access1);
        // Styles the status bar right away; the idle handler repeats this later on API 22 and
        // above.
        SystemBarHelper.setGradientStatusBar(this);
        this.titleText = (TextView) findViewById(R.id.text_title);
        this.titleText.setText(R.string.ThirdAccess);
        this.titleText.setTextSize(15.0f);
        this.alexButton = (Button) findViewById(R.id.btn_act_alex2);
        this.backImage = (ImageView) findViewById(R.id.back_img);
        this.backImage.setOnClickListener(new ThirdAccess1BackListener(this));
        this.alexButton.setOnClickListener(new ThirdAccess1AmazonListener(this));
        // Data first, then the list view: the adapter captures skillList when it is built.
        initData();
        initRecyclerView();
        Looper.myQueue().addIdleHandler(new ThirdAccess1IdleHandler(this));
    }
}
