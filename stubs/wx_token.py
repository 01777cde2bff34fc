# Stand-in for WeChat's token service: the token it gives is made from the code.
from http.server import BaseHTTPRequestHandler, HTTPServer


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        code = self.path.split('code=')[1]
        self.send_response(200)
        self.end_headers()
        self.wfile.write(b'{"access_token": "token-%s"}' % code.encode())


HTTPServer(('127.0.0.1', 8765), Handler).serve_forever()
