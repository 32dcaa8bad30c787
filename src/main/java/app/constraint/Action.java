package app.constraint;

/**
 * Callback that takes no arguments and returns nothing.
 */
public interface Action {
    // Função de ação sem argumentos, que não retorna nada
    void perform();
}
