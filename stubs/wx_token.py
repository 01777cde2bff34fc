# Stand-in for WeChat's token service: the token it gives is made from the code.
import json
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        code = parse_qs(urlparse(self.path).query)['code'][0]
        self.send_response(200)
        self.end_headers()
        self.wfile.write(json.dumps({'access_token': 'token-' + code}).encode())


HTTPServer(('127.0.0.1', 8765), Handler).serve_forever()
