package app.util;

import java.util.ArrayList;

/**
 * The activities that are open, in the order they were created. ArrayList is not synchronized.
 */
public final class ActivityStack {
  public static ArrayList activities = new ArrayList();
};
