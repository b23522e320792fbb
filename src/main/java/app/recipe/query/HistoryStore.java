package app.recipe.query;

/**
 * Reader step for the bundled content files (programs, exercises, diets, product lists). The files
 * are read as they are, plain JSON: nothing is decoded here.
 */
public final class HistoryStore {
    public String decodeContent(String content) {
        return content;
    }
}
