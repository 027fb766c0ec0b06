// Stand-in for the Tenmeter game SDK (not served): the game list screen, built in code. It lists
// the games SMGameClient knows (none here) and hands a tapped game to startH5Game.
package com.tenmeter.smlibrary.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.utils.SMGameClient;

import java.util.List;

/**
 * Lists SMGameClient's games as tappable names, or a full-size placeholder when there are none; a
 * tap calls startH5Game, which is empty here.
 */
public class GameListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER_HORIZONTAL);
        List<SMGameInfo> games = SMGameClient.getInstance().getGameInfo();
        if (games.isEmpty()) {
            TextView empty = new TextView(inflater.getContext());
            empty.setText("No games available");
            empty.setGravity(Gravity.CENTER);
            list.addView(empty, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (SMGameInfo game : games) {
            TextView item = new TextView(inflater.getContext());
            item.setText(game.getGameName());
            item.setOnClickListener(v -> startH5Game(game));
            list.addView(item);
        }
        return list;
    }

    public void startCocosGame(SMGameInfo gameInfo) {
    }

    public void startH5Game(SMGameInfo gameInfo) {
    }
}
