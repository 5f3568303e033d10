package app.dao;

/**
 * Fails a Single query of the DAO whose result set is empty, since a Single cannot emit null.
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
