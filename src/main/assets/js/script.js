// Injected by the app into its funnel and billing web pages. Passes the page's events on to the app
// through the interfaceObject bridge: interfaceObject.handleEvent(eventName, data).
(function () {
    if (window.appBridgeReady || !window.interfaceObject) return;
    window.appBridgeReady = true;

    function send(eventName, data) {
        if (!eventName) return;
        if (data === undefined || data === null) data = '';
        else if (typeof data !== 'string') data = JSON.stringify(data);
        window.interfaceObject.handleEvent(String(eventName), data);
    }
    window.sendEventToApp = send;

    // Pages and their frames may also post {event: name, data: value}, as an object or JSON text.
    window.addEventListener('message', function (e) {
        var m = e.data;
        if (typeof m === 'string') {
            try { m = JSON.parse(m); } catch (err) { return; }
        }
        if (m && m.event) send(m.event, m.data);
    });
})();
