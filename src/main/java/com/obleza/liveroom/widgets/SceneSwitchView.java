/*
 * Builds a scene switcher from an inflated layout: a current-scene button that can be dragged up
 * and down, and chat, game and movie buttons that report a choice through SceneSwitchListener.
 * Tapping the current button calls toggle, which swaps between the constraint sets of an open and
 * a closed layout with a 200 ms AutoTransition. Both sets are cloned lazily and cached. While
 * collapsed, onTouch moves the button by changing its bottom margin and copies that margin into
 * the cached sets when the finger lifts, so the next transition keeps the position.
 * setCurrentScene changes which icon the Placeholder shows, and updateSceneSelection marks the
 * matching button each time the switcher opens.
 */
package com.obleza.liveroom.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import com.obleza.liveroom.R;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import app.device.DensityUtils;
import app.device.FastClickUtils;

public class SceneSwitchView extends ConstraintLayout implements View.OnClickListener, View.OnTouchListener {

    /**
     * Receives 1 for chat, 2 for game and 3 for movie; the view does not change currentScene
     * itself when it reports a choice.
     */
    public static interface SceneSwitchListener {
        public void onSceneSelected(int scene);
    }

    /**
     * Shows, inside the current-scene button, the icon view for currentScene.
     */
    public Placeholder currentScenePlaceholder;
    public View
            currentSceneBg,
            chatSceneBg,
            movieSceneBg,
            gameSceneBg;

    public TextView
            chatSceneName,
            movieSceneName,
            gameSceneName;

    /**
     * Flipped only in toggle; while true, onTouch ignores drags and the root view is clickable so
     * that a tap outside the buttons collapses it.
     */
    public boolean isExpanded;

    /**
     * Null until the first open or close; once built, they are reused, and their bottom margin is
     * refreshed at the end of each touch.
     */
    public ConstraintSet openTransition, closeTransition;

    public SceneSwitchListener sceneSwitchListener;

    public AutoTransition sceneTransition = new AutoTransition();

    /**
     * Starts at 0, which matches no case, so the placeholder and the selection stay untouched
     * until a scene from 1 to 4 is set.
     */
    public int currentScene, previousScene;

    public int touchSlop;
    /**
     * The down position decides whether a release counts as a click; the last position gives the
     * step for each drag move.
     */
    public int downRawX, downRawY, lastRawX, lastRawY;

    /**
     * Keeps 100dp between the button and the bottom edge, and the same gap at the top.
     */
    public int minBottomMargin;

    /**
     * The LayoutParams object of currentSceneBg itself; dragBottomMargin changes it in place and
     * sets it again so that a new layout runs.
     */
    public ConstraintLayout.LayoutParams currentSceneParams;

    public SceneSwitchView(Context context) {
        super(context);
        initViews();
    }

    public SceneSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SceneSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * A finger moving up gives a positive dy and a larger margin. For example, last 500 and now
     * 480 adds 20. Moves that would leave [minBottomMargin, getHeight() - minBottomMargin - button
     * height] are dropped whole, not clamped.
     */
    private void dragBottomMargin(int rawX, int rawY, int lastRawX, int lastRawY){
        int dy = lastRawY - rawY;
        int bottomMargin = currentSceneParams.bottomMargin + dy;
        // For a height of 1000 px, a button 100 px high and a minimum of 100 px, the allowed
        // margins are 100 to 800.
        if(bottomMargin >= minBottomMargin && bottomMargin <= getHeight() - minBottomMargin - currentSceneBg.getHeight()){
            currentSceneParams.bottomMargin =  bottomMargin;
            currentSceneBg.setLayoutParams(currentSceneParams);
        }

    }

    private void initViews(){
        // The layout is inflated into this view, so the findViewById calls below find its
        // children.
        ViewGroup.inflate(getContext(), R.layout.view_scene_switch, this);

        currentScenePlaceholder = (Placeholder) findViewById(R.id.currentScenePlaceholder);
        currentSceneBg = findViewById(R.id.currentSceneBg);

        chatSceneBg = findViewById(R.id.chatSceneBg);
        chatSceneName = (TextView) findViewById(R.id.chatSceneName);

        movieSceneBg = findViewById(R.id.movieSceneBg);
        movieSceneName = (TextView) findViewById(R.id.moveSceneName);

        gameSceneBg = findViewById(R.id.gameSceneBg);
        gameSceneName = (TextView) findViewById(R.id.gameSceneName);

        currentSceneBg.setOnClickListener(this);
        // While collapsed, onTouch consumes every event, so the click listener never fires on its
        // own and a tap has to go through performClick in onTouch.
        currentSceneBg.setOnTouchListener(this);

        chatSceneBg.setOnClickListener(this);
        movieSceneBg.setOnClickListener(this);
        gameSceneBg.setOnClickListener(this);

        isExpanded = false;

        sceneTransition.setDuration(200L);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        currentSceneParams = (ConstraintLayout.LayoutParams) currentSceneBg.getLayoutParams();

        minBottomMargin = DensityUtils.dpToPx(100.0F);

    }

    // 1: chat, 2 and 4: game, 3: movie
    private void updateSceneSelection() {

        switch (currentScene) {
            case 1:
                chatSceneBg.setSelected(true);
                chatSceneName.setSelected(true);

                movieSceneBg.setSelected(false);
                movieSceneName.setSelected(false);

                gameSceneBg.setSelected(false);
                gameSceneName.setSelected(false);
                break;

            case 2:
            case 4:
                chatSceneBg.setSelected(false);
                chatSceneName.setSelected(false);

                movieSceneBg.setSelected(false);
                movieSceneName.setSelected(false);

                gameSceneBg.setSelected(true);
                gameSceneName.setSelected(true);
                break;

            case 3:
                chatSceneBg.setSelected(false);
                chatSceneName.setSelected(false);

                movieSceneBg.setSelected(true);
                movieSceneName.setSelected(true);

                gameSceneBg.setSelected(false);
                gameSceneName.setSelected(false);
                break;
        }
    }

    public void setCurrentScene(int scene) {
        // Setting the same scene again does nothing; codes outside 1 to 4 are stored but leave the
        // placeholder content unchanged.
        if(currentScene == scene)
            return;
        currentScene = scene;
        // The placeholder hands its old content back visible, over the new one: hide it.
        View previousContent = currentScenePlaceholder.getContent();

        switch (currentScene) {
            case 1:
                currentScenePlaceholder.setContentId(R.id.chatSceneIconSwitch);
                break;

            case 2:
            case 4:
                currentScenePlaceholder.setContentId(R.id.gameSceneIconSwitch);
                break;

            case 3:
                currentScenePlaceholder.setContentId(R.id.movieSceneIconSwitch);
                break;
        }
        // Hides the old view only when the content really changed; if the same id is set again, it
        // stays visible.
        if (previousContent != null && previousContent != currentScenePlaceholder.getContent()) {
            previousContent.setVisibility(GONE);
        }
        previousScene = scene;
    }

    /**
     * 如果展开了，则闭合。
     */
    public void collapseIfExpanded(){
        if(isExpanded)
            toggle();
    }

    public boolean isExpanded(){
        return isExpanded;
    }

    /**
     * 切换展开和闭合的状态
     */
    public void toggle() {

        // The flag flips first, so the branch below builds the target state.
        isExpanded = !isExpanded;
        if (isExpanded) {
            if(openTransition == null){
                openTransition = new ConstraintSet();
                openTransition.clone(getContext(), R.layout.view_scene_switch_open);
                // The current dragged margin is copied when the set is built, so the first open
                // does not snap the button back to the layout's margin.
                openTransition.setMargin(R.id.currentSceneBg, ConstraintSet.BOTTOM, currentSceneParams.bottomMargin);
            }
            // The selection is refreshed only when opening, since the scene buttons are shown only
            // then.
            updateSceneSelection();
            // Must run before applyTo so that the constraint change is animated rather than
            // applied at once.
            TransitionManager.beginDelayedTransition(this, sceneTransition);
            openTransition.applyTo(this);
            // Makes the root view clickable; a tap on it falls to the default case of onClick and
            // collapses.
            this.setOnClickListener(this);
        } else {
            if(closeTransition == null){
                closeTransition = new ConstraintSet();
                closeTransition.clone(getContext(), R.layout.view_scene_switch_close);
                closeTransition.setMargin(R.id.currentSceneBg, ConstraintSet.BOTTOM, currentSceneParams.bottomMargin);
            }
            TransitionManager.beginDelayedTransition(this, sceneTransition);
            closeTransition.applyTo(this);
            this.setOnClickListener(null);
            // Needed because setOnClickListener, even with null, leaves the view clickable, and
            // the root would go on taking taps.
            this.setClickable(false);
        }
    }

    public void setSceneSwitchListener(SceneSwitchListener listener) {
        this.sceneSwitchListener = listener;
    }

    @Override
    public void onClick(View v) {

        // Taps that FastClickUtils reports as too close together are ignored.
        if(FastClickUtils.isFastClick())
            return;

        switch (v.getId()) {
            case R.id.currentSceneBg:
                toggle();
                break;

            case R.id.chatSceneBg:
                if (sceneSwitchListener != null) {
                    sceneSwitchListener.onSceneSelected(1);
                }
                break;

            case R.id.gameSceneBg:
                if (sceneSwitchListener != null) {
                    // The game button always reports 2, never 4.
                    sceneSwitchListener.onSceneSelected(2);
                }
                break;

            case R.id.movieSceneBg:
                if (sceneSwitchListener != null) {
                    sceneSwitchListener.onSceneSelected(3);
                }
                break;
            default:
                collapseIfExpanded();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // While expanded the event is not consumed, so the normal click handling on the button
        // toggles it and no drag happens.
        if(isExpanded)
            return false;

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downRawX = lastRawX = (int)event.getRawX();
                downRawY = lastRawY = (int)event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Each move adds only the step since the previous event; a step that is refused is
                // not kept, since the last position still moves on.
                dragBottomMargin((int)event.getRawX(), (int)event.getRawY(), lastRawX, lastRawY);
                lastRawX = (int)event.getRawX();
                lastRawY = (int)event.getRawY();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int dx = (int)Math.abs(event.getRawX() -downRawX);
                int dy = (int)Math.abs(event.getRawY() -downRawY);
                // Only a release within touchSlop of the down point on both axes counts as a tap;
                // with a slop of 8 px, a 5 px wobble still clicks, while CANCEL never does.
                if(event.getAction() == MotionEvent.ACTION_UP && dx <= touchSlop && dy <= touchSlop)
                    currentSceneBg.performClick();

                // Stores the dragged margin in the cached sets so that a later applyTo keeps the
                // button where it was dropped.
                if(openTransition != null){
                    openTransition.setMargin(R.id.currentSceneBg, ConstraintSet.BOTTOM, currentSceneParams.bottomMargin);
                }
                if(closeTransition != null) {
                    closeTransition.setMargin(R.id.currentSceneBg, ConstraintSet.BOTTOM, currentSceneParams.bottomMargin);
                }
                break;
        }

        // Consumes every event while collapsed, which is why the click has to be made by hand
        // above.
        return true;
    }



}
