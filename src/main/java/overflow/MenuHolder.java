package overflow;

import java.util.List;

/** An overflow menu: the transition whose items it shows, in their context. */
public final class MenuHolder {
    public Transition transition;

    public static final class Transition {
        public Context context;
        public List<Item> items;
        public Object this$0;
    }

    public static final class Context {
        public Object divView;
        public Object resolver;
    }

    public static final class Item {
        public Text text;
    }

    public interface Text {
        CharSequence evaluate(Object resolver);
    }
}
