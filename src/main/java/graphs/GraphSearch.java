package graphs;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

/**
 * Navigation's start destination of a graph (the start of nested start graphs followed down).
 */
public final class GraphSearch {

    private GraphSearch() {
    }

    public static NavDestination findStartDestination(NavGraph graph) {
        return NavGraph.Companion.findStartDestination(graph);
    }
}
