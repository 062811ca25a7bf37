/*
 * Runs a nine-reel slot machine whose outcome comes from the server, not from local randomness.
 * onCreate finds the views and sets up the reels, starts a thread that creates the two media
 * players and attaches the spin button's handler, then requests the player's status. A tap with
 * plays left fetches a string of reel positions, and doScroll spins each reel toward its target,
 * with later reels running longer. Scroll callbacks bracket each spin: reel 1 starting plays the
 * spin sound, and reel 9 stopping re-enables the button, stops that sound and shows the counts
 * that came with the result.
 */
package gardatia.happyworld.ui.slotmachine;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.TypeReference;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelScroller;
import kankan.wheel.widget.WheelView;

import gardatia.happyworld.AppConfig;
import gardatia.happyworld.R;
import gardatia.happyworld.domain.slotmachine.SlotMachineAfter;
import gardatia.happyworld.domain.slotmachine.SlotMachineBefore;
import gardatia.happyworld.http.CommonDataLoader;
import gardatia.happyworld.http.CommonRequest;
import gardatia.mylibrary.base.BaseActivity;

/**
 * 老虎机页面
 */
public class SlotMachineActivity extends BaseActivity {
    /**
     * Read once when the activity object is constructed and sent as user_id in both requests.
     */
    String userId = AppConfig.getPhone();
    SlotMachineBefore mSlotMachineBefore = null;
    SlotMachineAfter mSlotMachineAfter = null;

    private MediaPlayer mediaPlayer1 = null;
    private MediaPlayer mediaPlayer2 = null;

    /**
     * The three status strings are replaced by both the status reply and the result reply;
     * updateStatus copies them into the three text views.
     */
    String pointPool;
    TextView tvPointsPool;

    String slotTimes;
    TextView tvSlotTimes;

    String userPoints;
    TextView tvUserPoints;

    ImageView mix;

    /**
     * True while a spin runs: set when reel 1 starts, cleared when reel 9 stops.
     */
    private boolean wheelScrolled = false;

    /**
     * Target positions from the last result, one per reel in slot_1 to slot_9 order.
     */
    int[] itemIndex;

    /**
     * Extra full turns each reel makes before landing, used in mixWheel.
     */
    public static final int loopNum = 8;

    /*滑动开始和停止时执行*/
    OnWheelScrollListener scrolledListener = new OnWheelScrollListener() {
        // Every reel reports here, but only reel 1 starts the spin sound, so it plays once per
        // spin instead of nine times.
        @Override
        public void onScrollingStarted(WheelView wheel) {
            if (wheel.getId() == R.id.slot_1) {
                wheelScrolled = true;
                playProcessMusic();
            }
        }

        // Only reel 9 ends the spin. Its 5000 ms duration is the longest (shared with reels 7 and
        // 8), so the status text changes once the reels are done rather than when the result
        // arrived.
        @Override
        public void onScrollingFinished(WheelView wheel) {
            if (wheel.getId() == R.id.slot_9) {
                SlotMachineActivity.this.mix.setEnabled(true);
                if (mediaPlayer2 != null) {
                    mediaPlayer2.stop();
                }
                wheelScrolled = false;
                updateStatus();
            }
        }
    };

    private WheelScroller.ScrollingListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slot_machine_layout);

        setImmerseLayout(SlotMachineActivity.this, findViewById(R.id.root));

        initView();

        // The players and the button listener are set up off the main thread, and the button has
        // no click handler until setListener has run.
        Thread initMediaAndListener = new Thread() {
            @Override
            public void run() {
                initMediaPlayer();
                setListener();
            }
        };
        initMediaAndListener.start();

        // The status request starts right away; slotTimes stays null until it answers.
        initData();
    }

    @Override
    public void initData() {
        super.initData();

        //请求slot before的网络数据
        CommonRequest<SlotMachineBefore> request = new CommonRequest<SlotMachineBefore>(Request.Method.GET,
                "http://203.0.113.10/happyworld/happy_Backend/index.php/home/InterfacePlaybefore?user_id=" + userId,
                null,
                new TypeReference<SlotMachineBefore>() {
                }.getType(),
                new Response.Listener<SlotMachineBefore>() {
                    @Override
                    public void onResponse(SlotMachineBefore response) {
                        if (response != null) {
                            mSlotMachineBefore = response;
                            pointPool = mSlotMachineBefore.getGolds();
                            slotTimes = mSlotMachineBefore.getTimes();
                            userPoints = mSlotMachineBefore.getUsergold();

                            updateStatus();//更新信息
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(SlotMachineActivity.this, "error", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                    }
                });
        CommonDataLoader.getInstance(this).request(request);
    }

    /*播放背景音乐*/
    private void initMediaPlayer() {
        mediaPlayer1 = MediaPlayer.create(this, R.raw.slot_background_music);
        // The background track loops until onDestroy stops it.
        mediaPlayer1.setLooping(true);
        mediaPlayer1.start();

        // Created here so playProcessMusic has a player to release; each spin then makes a fresh
        // one.
        mediaPlayer2 = MediaPlayer.create(this, R.raw.slot_process);
    }

    private void setListener() {
        mix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled first so taps during the request and the spin are ignored; reel 9's
                // finish or a request error re-enables it.
                mix.setEnabled(false);

                // A null count means the status reply has not arrived, so the button is re-enabled
                // at once; otherwise slotTimes must parse as an integer or parseInt throws.
                if (slotTimes == null) {
                    // the status has not arrived yet: the tap waits for it
                    mix.setEnabled(true);
                } else if (Integer.parseInt(slotTimes) > 0) {
                    getResult();
                } else {
                    Toast.makeText(SlotMachineActivity.this.mContext, "本日次数已用尽", Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    private void getResult() {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);

        CommonRequest<SlotMachineAfter> request = new CommonRequest<SlotMachineAfter>(Request.Method.GET,
                "http://192.168.1.252/happyworld/happy_Backend/index.php/home/InterfacePlay?user_id=" + userId,
                null,
                new TypeReference<SlotMachineAfter>() {
                }.getType(),
                new Response.Listener<SlotMachineAfter>() {
                    @Override
                    public void onResponse(SlotMachineAfter response) {
                        if (response != null) {
                            mSlotMachineAfter = response;
                            Log.d("SlotMachineActivity", "response:" + response);
                            pointPool = mSlotMachineAfter.getGolds();
                            slotTimes = mSlotMachineAfter.getTimes();
                            userPoints = mSlotMachineAfter.getUser_golds();

                            // The result is a comma-separated list of integers, e.g.
                            // "2,0,5,1,1,3,7,8,4" becomes {2,0,5,1,1,3,7,8,4}; a blank or
                            // non-numeric entry makes parseInt throw.
                            String resultStr = mSlotMachineAfter.getValue().getPlayresult();
                            String[] resultArr = resultStr.split(",");
                            int[] resultIntArr = new int[resultArr.length];
                            for (int i = 0; i < resultArr.length; i++) {
                                resultIntArr[i] = Integer.parseInt(resultArr[i]);
                            }
                            // The counts fetched with the result are stored now but shown only
                            // when reel 9 stops.
                            itemIndex = resultIntArr;
                            Log.d("SlotMachineActivity", "itemIndex:" + itemIndex);
                            doScroll(itemIndex);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Re-enabling here lets the user try again after a failed request.
                        mix.setEnabled(true);
                        Toast.makeText(SlotMachineActivity.this, "errorResponse", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onStart() {
                    }
                });
        CommonDataLoader.getInstance(this).request(request);
    }

    private void doScroll(int[] itemIndex) {
        // Needs at least nine positions; a shorter result throws ArrayIndexOutOfBoundsException at
        // the first missing index, after the earlier reels have already started.
        mixWheel(R.id.slot_1, itemIndex[0]);
        mixWheel(R.id.slot_2, itemIndex[1]);
        mixWheel(R.id.slot_3, itemIndex[2]);
        mixWheel(R.id.slot_4, itemIndex[3]);
        mixWheel(R.id.slot_5, itemIndex[4]);
        mixWheel(R.id.slot_6, itemIndex[5]);
        mixWheel(R.id.slot_7, itemIndex[6]);
        mixWheel(R.id.slot_8, itemIndex[7]);
        mixWheel(R.id.slot_9, itemIndex[8]);
    }

    private void initView() {
        // These views must exist before setListener and updateStatus use them.
        mix = (ImageView) findViewById(R.id.btn_mix);
        tvPointsPool = (TextView) findViewById(R.id.tv_points_pool);
        tvSlotTimes = (TextView) findViewById(R.id.tv_slot_times);
        tvUserPoints = (TextView) findViewById(R.id.tv_user_points);

        initWheel(R.id.slot_1);
        initWheel(R.id.slot_2);
        initWheel(R.id.slot_3);
        initWheel(R.id.slot_4);
        initWheel(R.id.slot_5);
        initWheel(R.id.slot_6);
        initWheel(R.id.slot_7);
        initWheel(R.id.slot_8);
        initWheel(R.id.slot_9);
    }


    /*轮动时播放的部分*/
    private void playProcessMusic() {
        if (mediaPlayer2 != null) {
            // A stopped MediaPlayer cannot start again without being prepared again, so the old
            // player is released and a new one created for each spin.
            mediaPlayer2.release();
        }
        mediaPlayer2 = MediaPlayer.create(this, R.raw.slot_process);
        mediaPlayer2.start();
    }

    /*更新TextView*/
    private void updateStatus() {
        tvPointsPool.setText(pointPool);
        tvSlotTimes.setText("还剩" + slotTimes + "次");
        tvUserPoints.setText("您目前的金币： " + userPoints);
    }

    /*初始化转盘*/
    private void initWheel(int id) {
        WheelView wheel = getWheel(id);
        wheel.setViewAdapter(new SlotMachineAdapter(this));
        // Math.random() * 10, truncated to int, gives a start item from 0 to 9.
        wheel.setCurrentItem((int) (Math.random() * 10));
        wheel.addChangingListener(changedListener);
        wheel.addScrollingListener(scrolledListener);
        // Cyclic, so the large negative distances from mixWheel wrap around the reel instead of
        // stopping at an end.
        wheel.setCyclic(true);
        wheel.setEnabled(false);
    }

    /*获取指定控件对象*/
    private WheelView getWheel(int id) {
        return (WheelView) findViewById(id);
    }

    /*目前没用上*/
    private boolean test() {
        int value = getWheel(R.id.slot_1).getCurrentItem();
        return testWheelValue(R.id.slot_2, value) && testWheelValue(R.id.slot_3, value);
    }

    /*目前没用上*/
    private boolean testWheelValue(int id, int value) {
        return getWheel(id).getCurrentItem() == value;
    }


    private OnWheelChangedListener changedListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            if (!wheelScrolled) {
            }
        }
    };

    private void mixWheel(int id, int index) {
        WheelView wheel = getWheel(id);
        /*先定义一个基本的 duringTime*/
        int duringTime = 3000;

        // Reels 1 to 3 spin for 3000 ms, reels 4 to 6 for 4000 ms and reels 7 to 9 for 5000 ms, so
        // they stop in three groups.
        switch (id) {
            case R.id.slot_1:
            case R.id.slot_2:
            case R.id.slot_3:
                break;

            case R.id.slot_4:
            case R.id.slot_5:
            case R.id.slot_6:
                duringTime = duringTime + 1000;
                break;

            case R.id.slot_7:
            case R.id.slot_8:
            case R.id.slot_9:
                duringTime = duringTime + 2000;
                break;
        }

        /*
         * 9 * loopNum               代表多转 loopNum 圈
         * 9 - index                 将结果指定到目标位置
         * wheel.getCurrentItem()    为当前wheel滚动到的位置，和目标位置做差
         * */
        int itemsToScroll = -wheel.getCurrentItem() - (9 - index) - 9 * loopNum;
        Log.d("SlotMachineActivity", "index:" + index);
        Log.d("SlotMachineActivity", "wheel.getCurrentItem():" + wheel.getCurrentItem());
        Log.d("SlotMachineActivity", "itemsToScroll:" + itemsToScroll);
        // Worked example: with current item 3 and target index 5, the distance is -3 - (9 - 5) - 9
        // * 8 = -79, so the reel moves 79 items in the negative direction over its duration.
        wheel.scroll(itemsToScroll, duringTime);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player is stopped only if it is playing, then reset and released to free its native
        // resources.
        if (mediaPlayer1 != null) {
            if (mediaPlayer1.isPlaying()) {
                mediaPlayer1.stop();
            }
            mediaPlayer1.reset();
            mediaPlayer1.release();
        }

        // Reel 9's finish may already have stopped this player, and the isPlaying check allows for
        // that.
        if (mediaPlayer2 != null) {
            if (mediaPlayer2.isPlaying()) {
                mediaPlayer2.stop();
            }
            mediaPlayer2.reset();
            mediaPlayer2.release();
        }
    }

}
