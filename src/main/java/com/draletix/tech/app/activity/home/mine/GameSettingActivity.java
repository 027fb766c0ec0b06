/*
 * Screen with two game buttons: initView looks them up and registers the activity as their click
 * listener, and onClick answers either one with the same in-development toast.
 */
package com.draletix.tech.app.activity.home.mine;

import android.view.View;
import android.widget.Button;

import com.draletix.tech.app.R;
import com.draletix.tech.app.base.TitleActivity;

public class GameSettingActivity extends TitleActivity implements View.OnClickListener {
    @Override
    protected int loadLayout() {
        return R.layout.activity_game_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        Button btn_game_puzzle =findViewById(R.id.btn_game_puzzle);
        Button btn_game_Tetris =findViewById(R.id.btn_game_Tetris);

        btn_game_puzzle.setOnClickListener(this);
        btn_game_Tetris.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both button ids fall through to one toast, and clicks from any other view are ignored.
        switch (v.getId()){
            case R.id.btn_game_puzzle:
            case R.id.btn_game_Tetris:
                showToast("开发中...");
                break;
        }
    }
}
