/*
 * Checks PreferenceUtils, GsonUtils and GetJsonDataUtil with Robolectric's application context.
 * Each preference is read once for its default, written, then read back. The JSON helpers are fed
 * one Job object, a two-element array and a two-key object, and the asset reader is tried on an
 * existing and a missing file.
 */
package com.calratix.wangzhuan;

import android.content.Context;

import com.calratix.wangzhuan.utils.GetJsonDataUtil;
import com.calratix.wangzhuan.utils.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.calratix.wangzhuan.utils.PreferenceUtils.*;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context c = RuntimeEnvironment.getApplication();

    static class Job {
        /**
         * Gson fills these fields by matching the JSON key names title and price.
         */
        String title;
        int price;
    }

    @Test
    public void preferencesGiveDefaultThenWrittenValue() {
        // Defaults are read before any write: true for first-in, false for night, empty strings
        // and zero counts.
        assertTrue(isFirstIn(c));
        setFirstIn(c, false);
        assertFalse(isFirstIn(c));
        assertFalse(isNight(c));
        setNight(c, true);
        assertTrue(isNight(c));
        assertEquals("", readToken(c));
        setToken(c, "abc");
        assertEquals("abc", readToken(c));
        assertEquals("", readOpenTime(c));
        setOpenTime(c, "08:00");
        assertEquals("08:00", readOpenTime(c));
        assertEquals("", readDate(c));
        setDate(c, "2026-12-17");
        assertEquals("2026-12-17", readDate(c));
        assertEquals(0, readClassifyCount(c));
        setClassifyCount(c, 4);
        assertEquals(4, readClassifyCount(c));
        assertEquals("", readClassifyItemCount(c));
        setClassifyItemCount(c, "1,2");
        assertEquals("1,2", readClassifyItemCount(c));
        assertEquals(0, readRedDot_bkq(c));
        setRedDot_bkq(c, 1);
        assertEquals(1, readRedDot_bkq(c));
        assertEquals(0, readRedDot_fenlei(c));
        setRedDot_fenlei(c, 2);
        assertEquals(2, readRedDot_fenlei(c));
        assertEquals(0, readRedDot_zsjz(c));
        setRedDot_zsjz(c, 3);
        assertEquals(3, readRedDot_zsjz(c));
    }

    @Test
    public void gsonReadsBeanListAndMap() {
        String job = "{\"title\":\"富士康暑假工\",\"price\":3000}";
        assertEquals("富士康暑假工", GsonUtils.parseJSON(job, Job.class).title);
        assertEquals(3000, GsonUtils.gsonToBean(job, Job.class).price);
        String jobs = "[" + job + ",{\"title\":\"暑假工招聘\",\"price\":150}]";
        assertEquals(150, GsonUtils.jsonToList(jobs, Job.class).get(1).price);
        // The anonymous TypeToken subclass keeps the generic List<Job> type, which erasure would
        // drop from a plain class literal.
        List<Job> list = GsonUtils.parseJSONArray(jobs, new TypeToken<List<Job>>() {
        }.getType());
        assertEquals("暑假工招聘", list.get(1).title);
        Map<String, String> map = GsonUtils.gsonToMaps("{\"token\":\"abc\",\"msg\":\"ok\"}");
        assertEquals("abc", map.get("token"));
        // A size of 2 shows the map holds exactly the object's keys.
        assertEquals(2, map.size());
    }

    @Test
    public void assetIsReadIntoStringOrEmpty() {
        GetJsonDataUtil util = new GetJsonDataUtil();
        assertEquals("{\"name\":\"兼职\",\"count\":3}", util.getJson(c, "test.json"));
        // A missing asset yields an empty string instead of an exception.
        assertEquals("", util.getJson(c, "missing.json"));
    }
}
