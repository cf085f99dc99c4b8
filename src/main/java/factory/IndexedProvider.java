/*
 * construct() returns a fresh collection picked by kind and falls back to ArrayList for any other
 * kind. The second constructor stores an owner and a child fragment manager instead and sets kind
 * to -1. That value matches no case, so construct() on such an instance also yields an ArrayList.
 */
package factory;

import androidx.fragment.app.b0_2;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeMap;

import creators.ObjectCreator;

/**
 * kind picks the collection construct() makes; built with an owner it is instead the request
 * manager's node in the fragment tree.
 */
public class IndexedProvider implements ObjectCreator {
    public final int kind;
    public final Object owner;
    public final b0_2 childFragmentManager;

    public IndexedProvider(int kind) {
        this.kind = kind;
        this.owner = null;
        this.childFragmentManager = null;
    }

    public IndexedProvider(Object owner, b0_2 childFragmentManager) {
        this.kind = -1;
        this.owner = owner;
        this.childFragmentManager = childFragmentManager;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 7:
                return new TreeMap<>();
            case 8:
                // Gson's map type, which keeps entries in insertion order.
                return new LinkedTreeMap<>();
            case 9:
                return new LinkedHashSet<>();
            default:
                return new ArrayList<>();
        }
    }
}
