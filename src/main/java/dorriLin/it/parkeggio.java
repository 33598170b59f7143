package dorriLin.it;

/**
 * A module that the other modules only name as a type; nothing starts or calls it.
 */
public class parkeggio {
}
