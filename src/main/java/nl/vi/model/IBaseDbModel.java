package nl.vi.model;

/**
 * DB model objects should implement this interface.
 */
public interface IBaseDbModel {

}
