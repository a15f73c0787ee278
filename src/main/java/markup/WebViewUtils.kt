/*
 * Turns raw creative markup into a full HTML page whose head defines a small MRAID implementation
 * before the creative's own scripts run. The script keeps ad state, placement type and stored
 * setter values inside a closure. The host feeds it through scripts such as the rotation
 * observer's mraid.setCurrentAppOrientation call, and the creative's commands leave through the
 * bridge object found on window.
 */
package markup

import app.ads.manager.InlineAdController
import app.mraid.JavaScriptBridge

/**
 * Puts the creative's markup in a page that first defines the MRAID objects the SDK's scripts call:
 * mraid (state, events, the commands, which go to the native bridge), non_mraid and internal.
 */
object WebViewUtils {
    private const val MARKER = "<!-- visx-mraid -->"

    /**
     * setState fires ready only on the first move out of loading, then fires stateChange.
     * Listeners are copied before firing, so handlers that remove themselves do not disturb the
     * loop. send passes an empty string when the argument is null or undefined, and does nothing
     * when the bridge is absent.
     */
    private val MRAID_SCRIPT = """
(function(){var state='loading',placement='inline',values={},listeners={},resize={},bridge=window.${JavaScriptBridge.NAME};
function fire(e){var a=[].slice.call(arguments,1);(listeners[e]||[]).slice().forEach(function(h){h.apply(null,a);});}
function send(c,a){if(bridge)bridge.call(c,a==null?'':String(a));}
function keep(k){return function(){values[k]=[].slice.call(arguments);};}
window.mraid={getVersion:function(){return '3.0';},getState:function(){return state;},getPlacementType:function(){return placement;},
isViewable:function(){return state!='hidden';},supports:function(f){return !!(values.features&&values.features[f]);},
addEventListener:function(e,h){(listeners[e]=listeners[e]||[]).push(h);},
removeEventListener:function(e,h){listeners[e]=(listeners[e]||[]).filter(function(x){return x!==h;});},
setState:function(s){var old=state;state=s;if(old=='loading')fire('ready');fire('stateChange',s);},
fireEvent:fire,fireErrorEvent:function(m,a){fire('error',m,a);},
setDensity:keep('density'),setDefaultStickyProperties:keep('sticky'),initPlacementDimensions:keep('dimensions'),
initPlacementEffect:keep('effect'),setIsMediationAdView:keep('mediation'),setIsUniversalAd:keep('universal'),
setCurrentAppOrientation:keep('orientation'),setCanUseOnScrollEvent:keep('scroll'),
setResizeProperties:function(p){resize=p;},getResizeProperties:function(){return resize;},
open:function(u){send('open',u);},expand:function(){send('expand');},resize:function(){send('resize',JSON.stringify(resize));},
close:function(){send('close');},playVideo:function(u){send('playVideo',u);}};
window.non_mraid={setAbsSize:keep('absSize'),setExitAlert:function(t){send('setExitAlert',JSON.stringify(t));},
setFocusedElementType:function(t){send('focus',t);}};
window.internal={setPlacementType:function(p){placement=p;},setExpandProperties:keep('expand'),
setFeatureSupport:function(f){values.features=f;}};})();
"""

    fun wrapMarkup(manager: InlineAdController, markup: String): String {
        // Markup that already carries the marker is returned as it is, so wrapping it twice never
        // nests one page inside another.
        if (markup.contains(MARKER)) return markup
        return "<!DOCTYPE html><html><head>$MARKER<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
            "<script>$MRAID_SCRIPT</script></head><body style=\"margin:0\">$markup</body></html>"
    }
}
