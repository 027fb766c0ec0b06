// Part of the replacement server (see ReplacementServer): the partner health analysis behind NetCfg.ColorfulObjectsUrl
// (/openapi), and the emotion reading of /vband/rri/upload. Everything is computed from the samples sent:
// PPG -> band-passed curve, beats, heart rates and HRV; ECG -> R peaks, beat rate and rhythm; RR intervals -> stress,
// tiredness and mood from heart rate and its variability. Answers are {code: 200, msg, data}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.ReplacementServer.json;

class PartnerApi {

    static JsonObject handle(String path, JsonElement body) {
        JsonObject b = body.getAsJsonObject();
        double rate = VbandApi.num(b, "frequency");
        switch (path) {
            case "/healthAnalysis/ppgAnalysis":
                return ppg(samples(b.getAsJsonArray("originalPpg")), rate > 0 ? rate : 25);
            case "/device/analyzeECGDataResults":
                return ecg(samples(b.getAsJsonArray("ecgList")), rate > 0 ? rate : 500);
            default:
                return json("code", 404, "msg", "unknown path " + path);
        }
    }

    private static double[] samples(JsonArray a) {
        if (a == null) return new double[0];
        double[] x = new double[a.size()];
        for (int i = 0; i < x.length; i++) x[i] = a.get(i).getAsDouble();
        return x;
    }

    /** Moving average over w samples (centred). */
    static double[] smooth(double[] x, int w) {
        double[] y = new double[x.length];
        for (int i = 0; i < x.length; i++) {
            double sum = 0;
            int n = 0;
            for (int j = Math.max(0, i - w / 2); j <= Math.min(x.length - 1, i + w / 2); j++, n++) sum += x[j];
            y[i] = sum / n;
        }
        return y;
    }

    /** Band-pass: the slow baseline (an average over baseSec) taken off, then a low-pass (an average over lowSec). */
    static double[] bandPass(double[] x, double rate, double baseSec, double lowSec) {
        double[] base = smooth(x, Math.max(3, (int) (rate * baseSec)));
        double[] d = new double[x.length];
        for (int i = 0; i < x.length; i++) d[i] = x[i] - base[i];
        return smooth(d, Math.max(1, (int) (rate * lowSec)));
    }

    /** Indexes of the peaks above the threshold, at least minGap samples apart. */
    static List<Integer> peaks(double[] y, double threshold, int minGap) {
        List<Integer> p = new ArrayList<>();
        for (int i = 1; i < y.length - 1; i++) {
            if (y[i] > threshold && y[i] >= y[i - 1] && y[i] > y[i + 1]) {
                if (!p.isEmpty() && i - p.get(p.size() - 1) < minGap) {
                    if (y[i] > y[p.get(p.size() - 1)]) p.set(p.size() - 1, i);
                } else {
                    p.add(i);
                }
            }
        }
        return p;
    }

    private static double max(double[] y) {
        double m = 0;
        for (double v : y) m = Math.max(m, Math.abs(v));
        return m;
    }

    private static JsonObject ppg(double[] x, double rate) {
        if (x.length < rate * 2) return json("code", 400, "msg", "at least 2 s of samples are needed");
        double[] f = bandPass(x, rate, 1.5, 0.2);
        List<Integer> beats = peaks(f, 0.3 * max(f), (int) (rate * 0.33));
        JsonArray filtered = new JsonArray(), hr = new JsonArray();
        for (double v : f) filtered.add((int) Math.round(v));
        double minHr = Double.MAX_VALUE, maxHr = 0, diffSum = 0, lastRr = -1;
        for (int i = 1; i < beats.size(); i++) {
            double rr = (beats.get(i) - beats.get(i - 1)) * 1000 / rate, bpm = 60000 / rr;
            hr.add((int) Math.round(bpm));
            minHr = Math.min(minHr, bpm);
            maxHr = Math.max(maxHr, bpm);
            if (lastRr > 0) diffSum += Math.abs(rr - lastRr);
            lastRr = rr;
        }
        int n = hr.size();
        return json("code", 200, "msg", "success", "data", json("frequency", (int) rate, "filterPpg", filtered, "hrResult", hr,
                "maxHr", n == 0 ? 0 : Math.round(maxHr), "minHr", n == 0 ? 0 : Math.round(minHr),
                "avgHrv", n < 2 ? 0 : Math.round(diffSum / (n - 1)), "gradeCode", n < 2 ? 0 : 1));
    }

    private static JsonObject ecg(double[] x, double rate) {
        if (x.length < rate * 3) return json("code", 400, "msg", "at least 3 s of samples are needed");
        // R peaks on the slope: the squared derivative of the band-passed signal
        double[] f = bandPass(x, rate, 0.6, 0.02), e = new double[f.length];
        for (int i = 1; i < f.length; i++) e[i] = (f[i] - f[i - 1]) * (f[i] - f[i - 1]);
        e = smooth(e, Math.max(1, (int) (rate * 0.08)));
        List<Integer> r = peaks(e, 0.3 * max(e), (int) (rate * 0.25));
        int result;
        String desc;
        double seconds = x.length / rate;
        if (r.size() < 3 || r.size() < seconds * 0.4) {
            result = 59999;
            desc = "Too few clear beats: noise, please measure again";
        } else {
            double sum = 0;
            double[] rr = new double[r.size() - 1];
            for (int i = 0; i < rr.length; i++) sum += rr[i] = (r.get(i + 1) - r.get(i)) / rate;
            double mean = sum / rr.length, var = 0;
            for (double v : rr) var += (v - mean) * (v - mean);
            double bpm = 60 / mean, cv = Math.sqrt(var / rr.length) / mean;
            if (cv > 0.15) {
                result = 71001;
                desc = String.format("Irregular rhythm (RR variation %.0f%%), %.0f bpm", cv * 100, bpm);
            } else if (bpm > 100) {
                result = 61001;
                desc = String.format("Tachycardia, %.0f bpm", bpm);
            } else if (bpm < 60) {
                result = 61002;
                desc = String.format("Bradycardia, %.0f bpm", bpm);
            } else {
                result = 63000;
                desc = String.format("Sinus rhythm, %.0f bpm", bpm);
            }
        }
        return json("code", 200, "msg", "success", "data", json("ecgResult", result, "resultDesc", desc));
    }

    /**
     * Mood from RR intervals (ms): fewer than 10 usable intervals give emotion -999 (no reading). Stress rises as the
     * beat-to-beat variability (RMSSD) falls, tiredness with a high rate at low variability; emotion is a 0-100 mood
     * index, 100 - stress (below 50 tense, 50-69 calm, from 70 positive), and affect the label of its tenth of the index.
     */
    static JsonObject emotion(JsonArray rri, long time) {
        List<Double> rr = new ArrayList<>();
        if (rri != null) for (JsonElement v : rri) if (v.getAsDouble() >= 300 && v.getAsDouble() <= 2000) rr.add(v.getAsDouble());
        JsonArray out = new JsonArray();
        if (rr.size() < 10) {
            out.add(json("emotion", -999, "mtime", time));
            return json("data", out);
        }
        double sum = 0, sq = 0;
        for (int i = 0; i < rr.size(); i++) {
            sum += rr.get(i);
            if (i > 0) sq += Math.pow(rr.get(i) - rr.get(i - 1), 2);
        }
        double mean = sum / rr.size(), rmssd = Math.sqrt(sq / (rr.size() - 1)), bpm = 60000 / mean;
        int stress = (int) Math.max(0, Math.min(100, 100 - rmssd * 1.2));
        int tired = (int) Math.max(0, Math.min(100, stress * 0.6 + Math.max(0, bpm - 60) * 0.8));
        int emotion = 100 - stress;
        String emoDoc = emotion >= 70 ? "Positive" : emotion >= 50 ? "Calm" : "Tense";
        // the ten affects the app counts, from angry to happy
        String[] affects = {"气愤", "紧张", "忧虑", "消极", "休眠", "平静", "松懈", "安宁", "欣然", "快乐"};
        out.add(json("emotion", emotion, "emoDoc", emoDoc, "emoDef", String.format("Heart rate %.0f bpm, RMSSD %.0f ms", bpm, rmssd),
                "stress", stress, "stressDoc", stress >= 70 ? "High" : stress >= 40 ? "Medium" : "Low", "stressDef", "From heart rate variability",
                "tired", tired, "tiredDoc", tired >= 70 ? "Tired" : tired >= 40 ? "A little tired" : "Rested", "tiredDef", "From heart rate and its variability",
                "affect", affects[Math.min(9, emotion / 10)], "mtime", time));
        return json("data", out);
    }
}
