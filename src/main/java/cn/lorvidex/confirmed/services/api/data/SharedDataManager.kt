/*
 * Passes login-state changes on to every registered listener; a listener only hears changes made
 * after it registers and before it is removed.
 */
package cn.lorvidex.confirmed.services.api.data

class SharedDataManager {
    
    private var listeners = arrayListOf<SharedLoginListener>()
    
    fun setListener (listener: SharedLoginListener) {
        // Skipping duplicates means each listener is called once per change.
        if (listeners.contains(listener)) return
        listeners.add(listener)
    }
    
    fun removeListener(listener: SharedLoginListener) {
        listeners.remove(listener)
    }
    
    fun loginStateChange(login : Boolean) {
        listeners.forEach { listener ->
            listener.onChange(login)
            
        }
    }
}
