/*
 * Adds no behavior; host, kind and table name go straight to the app.request class.
 */
package requests;

/**
 * The quiz menu's request: kind 9 loads the formula question set, kind 10 starts an exam.
 */
public class MedicineFigureRequest extends app.request.MedicineFigureRequest {
    public MedicineFigureRequest(Object host, int kind, Object tableName) {
        super(host, kind, tableName);
    }
}
