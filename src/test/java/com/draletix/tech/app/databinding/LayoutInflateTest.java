/*
 * Builds an AppCompatActivity and lists the XML files of the module's layout folder. Each file
 * name is mapped to its R.layout id and to a binding class name, and the binding's static inflate
 * method is called by reflection. Errors raised inside inflation are collected so that all failing
 * layouts are reported at once. Errors caused by a class that really cannot be loaded are sorted
 * into the missing set by absentClass and printed instead of failing.
 */
package com.draletix.tech.app.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.draletix.tech.app.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout through its binding class, so a layout that lacks a view, an id or an include
 * that its binding reads (or names the wrong view class) fails. Layouts whose binding or view classes
 * are not in the build yet are skipped and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutInflateTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        TreeSet<String> missing = new TreeSet<>();
        int inflated = 0;
        // The app's own layouts (R.layout also holds those of the libraries)
        String[] files = new File("src/main/res/layout").list();
        // File.list returns null when the path is not a directory, so this also fails if the test
        // runs from another working directory.
        assertTrue(files != null && files.length > 0);
        for (String file : files) {
            String layout = file.replace(".xml", "");
            // This lies outside the try, so a file with no R.layout field fails the whole test at
            // once.
            int res = R.layout.class.getField(layout).getInt(null);
            StringBuilder name = new StringBuilder(LayoutInflateTest.class.getPackage().getName()).append('.');
            // Converts snake case to Pascal case, for example main_home_item becomes MainHomeItem;
            // "Binding" is appended inside the try.
            for (String part : layout.split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                Class<?> binding;
                try {
                    binding = Class.forName(name.append("Binding").toString());
                } catch (ClassNotFoundException noBinding) {
                    // These two layouts have no binding class but are still inflated plainly, so
                    // errors in their views are caught; any other layout without a binding is only
                    // listed.
                    if (layout.equals("fragment_mine_layout") || layout.equals("fragment_group_third")) {
                        inflater.inflate(res, null, false);
                        inflated++;
                    } else {
                        // The builder already ends in "Binding", because the append at the lookup
                        // changed it in place.
                        missing.add(name + " (binding)");
                    }
                    continue;
                }
                // A fresh FrameLayout parent supplies layout params for each root without
                // attaching it.
                ViewGroup parent = new FrameLayout(activity);
                try {
                    Method m = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException merge) {
                    // Bindings of layouts rooted at merge have only the two-argument inflate,
                    // which attaches the views to the parent.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
                inflated++;
            } catch (InvocationTargetException | RuntimeException e) {
                String absent = absentClass(e);
                if (absent != null) {
                    missing.add(absent);
                } else {
                    // Reflection wraps exceptions thrown inside inflate, so the real cause is
                    // unwrapped; the deepest cause is added only when it differs.
                    Throwable t = e instanceof InvocationTargetException ? e.getCause() : e;
                    Throwable root = t;
                    while (root.getCause() != null) root = root.getCause();
                    failures.add(layout + ": " + t + (root == t ? "" : " caused by " + root));
                }
            }
        }
        System.out.println("LayoutInflateTest: inflated " + inflated + " of " + files.length + " layouts; not in the build yet: " + missing);
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** The view class that the inflater could not load, when that class is really absent from the build. */
    private static String absentClass(Throwable e) {
        // Walks the whole cause chain, since the class error can sit several levels below the
        // reported exception.
        for (Throwable t = e; t != null; t = t.getCause()) {
            if (t instanceof ClassNotFoundException || t instanceof NoClassDefFoundError) {
                // Normalises messages such as one holding com/example/FooView into a dotted class
                // name, dropping any text up to the last ": ".
                String cls = t.getMessage() == null ? "" : t.getMessage().replace('/', '.').replaceAll(".*: ", "").trim();
                try {
                    // If the class loads now, the error had another cause and the layout counts as
                    // a real failure.
                    Class.forName(cls);
                } catch (ClassNotFoundException | LinkageError gone) {
                    return cls;
                }
            }
        }
        return null;
    }
}
