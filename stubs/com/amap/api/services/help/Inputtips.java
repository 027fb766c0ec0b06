// Part of the stand-in for AMap's search SDK (see core.ServiceSettings): place tips for typed text, the places of
// the cloud's table whose name or address holds it, each with its coordinates.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapCloud;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class Inputtips {
    private InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public final void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public final void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public final void requestInputtipsAsyn() {
        AMapCloud.ask("/tips", (data, code) -> {
            if (listener == null) {
                return;
            }
            List<Tip> tips = new ArrayList<>();
            JSONArray places = data instanceof JSONArray ? (JSONArray) data : new JSONArray();
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.optJSONObject(i);
                tips.add(new Tip(place.optString("name"), place.optString("address"),
                        new LatLonPoint(place.optDouble("lat"), place.optDouble("lon"))));
            }
            listener.onGetInputtips(tips, code);
        }, "keywords", query.keyword, "city", query.city == null ? "" : query.city, "cityLimit", query.cityLimit);
    }
}
