"""Stand-in for the drawing server: serves a JSON file (default backend.json) on localhost:8089."""
import http.server, json, os, sys

data = json.load(open((sys.argv[1:] + [os.path.dirname(__file__) + '/backend.json'])[0]))


class Handler(http.server.BaseHTTPRequestHandler):
    def do_GET(self):
        path = self.path.split('/')[1:]
        if path == ['promotions', 'today']:
            body = {'promotions': data['promotions']}
        elif path[0::2] == ['promotions', 'drawings']:
            body = {'drawings': [d for d in data['drawings'] if str(d['promotionID']) == path[1]]}
        else:
            return self.send_error(404)
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps(body).encode())


http.server.ThreadingHTTPServer(('localhost', 8089), Handler).serve_forever()
