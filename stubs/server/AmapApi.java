// Part of the replacement server (see ReplacementServer): AMap's cloud for the search stand-ins of
// com.amap.api.services (reached at /amap/...). It holds a small table of places and the weather a caller set for a
// city. Answers are {code, msg, data}; code 0 is success.
//   /amap/regeo?lat&lon                    the nearest place of the table: {name, formatAddress, city, lat, lon};
//   /amap/weather?city&type=live|forecast  the weather held for the city: live {city, weather, temperature},
//                                          forecast {city, days: [{dayWeather, dayTemp, nightTemp}]}; none held: code 404;
//   /amap/tips?keywords&city&cityLimit     the places whose name or address holds the keywords (any case),
//                                          with cityLimit only those of the city: [{name, address, lat, lon}].
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static server.ReplacementServer.json;
import static server.VbandApi.num;
import static server.VbandApi.str;

public class AmapApi {
    /** name, street address, city, latitude, longitude */
    private static final Object[][] PLACES = {
            {"Window of the World", "9037 Shennan Avenue, Nanshan District", "Shenzhen", 22.5351, 113.9736},
            {"Shenzhen Bay Park", "Binhai Avenue, Nanshan District", "Shenzhen", 22.5167, 113.9466},
            {"Shenzhen North Station", "Zhiyuan Middle Road, Longhua District", "Shenzhen", 22.6096, 114.0291},
            {"Canton Tower", "222 Yuejiang West Road, Haizhu District", "Guangzhou", 23.1066, 113.3245},
            {"Guangzhou South Station", "Shibi Street, Panyu District", "Guangzhou", 22.9885, 113.2690},
            {"Tiananmen Square", "Dongchang'an Street, Dongcheng District", "Beijing", 39.9055, 116.3976},
            {"Beijing West Station", "Lianhuachi East Road, Fengtai District", "Beijing", 39.8948, 116.3221},
            {"The Bund", "Zhongshan East 1st Road, Huangpu District", "Shanghai", 31.2400, 121.4900},
            {"Hongqiao Railway Station", "Shenhong Road, Minhang District", "Shanghai", 31.1940, 121.3203},
            {"West Lake", "Longjing Road, Xihu District", "Hangzhou", 30.2590, 120.1300},
    };

    private final Map<String, JsonObject> weather = new HashMap<>();

    /**
     * Holds a city's weather: now (weather text, temperature in °C) and the days from today, each
     * {day weather, day temperature, night temperature}.
     */
    public synchronized void holdWeather(String city, String now, String temperature, String[]... days) {
        JsonArray forecast = new JsonArray();
        for (String[] day : days) forecast.add(json("dayWeather", day[0], "dayTemp", day[1], "nightTemp", day[2]));
        weather.put(city, json("city", city, "weather", now, "temperature", temperature, "days", forecast));
    }

    synchronized JsonObject handle(String path, JsonObject p) {
        switch (path) {
            case "/regeo": {
                double lat = num(p, "lat"), lon = num(p, "lon");
                Object[] nearest = PLACES[0];
                for (Object[] place : PLACES) {
                    if (distance(place, lat, lon) < distance(nearest, lat, lon)) nearest = place;
                }
                return ok(json("name", nearest[0], "formatAddress", nearest[0] + ", " + nearest[1] + ", " + nearest[2],
                        "city", nearest[2], "lat", nearest[3], "lon", nearest[4]));
            }
            case "/weather": {
                JsonObject held = weather.get(str(p, "city"));
                if (held == null) return json("code", 404, "msg", "no weather held for " + str(p, "city"));
                if (str(p, "type").equals("forecast")) return ok(json("city", held.get("city"), "days", held.get("days")));
                return ok(json("city", held.get("city"), "weather", held.get("weather"), "temperature", held.get("temperature")));
            }
            case "/tips": {
                String keywords = str(p, "keywords").trim().toLowerCase(Locale.ROOT);
                boolean cityLimit = Boolean.parseBoolean(str(p, "cityLimit")) && !str(p, "city").isEmpty();
                JsonArray tips = new JsonArray();
                for (Object[] place : PLACES) {
                    boolean matches = !keywords.isEmpty() && (((String) place[0]).toLowerCase(Locale.ROOT).contains(keywords)
                            || ((String) place[1]).toLowerCase(Locale.ROOT).contains(keywords));
                    if (matches && (!cityLimit || place[2].equals(str(p, "city")))) {
                        tips.add(json("name", place[0], "address", place[1] + ", " + place[2], "lat", place[3], "lon", place[4]));
                    }
                }
                return ok(tips);
            }
            default:
                return json("code", 404, "msg", "unknown path /amap" + path);
        }
    }

    /** Squared distance on a plane scaled to the latitude: enough to find the nearest place. */
    private static double distance(Object[] place, double lat, double lon) {
        double dLat = (Double) place[3] - lat;
        double dLon = ((Double) place[4] - lon) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLon * dLon;
    }

    private static JsonObject ok(Object data) {
        return json("code", 0, "msg", "ok", "data", data);
    }
}
