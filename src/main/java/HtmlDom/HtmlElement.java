package HtmlDom;

import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

/**
 * jsoup's Element.appendWholeText under the name the files use. jsoup keeps it private, so its two
 * steps are written here: text nodes give their whole text and <br> a line break.
 */
public final class HtmlElement {
    private HtmlElement() {
    }

    public static void appendText(Node node, StringBuilder accum) {
        if (node instanceof TextNode) {
            accum.append(((TextNode) node).getWholeText());
        } else if (node.normalName().equals("br")) {
            accum.append("\n");
        }
    }
}
