/*
 * Interface extending v0.m_2 with one method, Y, which takes an s_2.
 */
package b0;

public interface c_2 extends v0.m_2 {
    void Y(s_2 stateValue);
}
